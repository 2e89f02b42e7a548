/*
 * Base for drawn objects: each holds its engine, a plane and a position, draws itself and may
 * update on each tick.
 */
package com.fenrovo.opengl;

import javax.microedition.khronos.opengles.GL10;

public abstract class Sprite {
	public OpenGLEngine engine;
	public Plane plane;
	public float x;
	public float y;
	public float z;
	
	public void registerEngine(OpenGLEngine engine) {
		this.engine = engine;
	}
	
	public abstract void draw(GL10 gl);
	
	public void tick() {}
}
