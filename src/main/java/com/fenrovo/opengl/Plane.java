/*
 * Owns one GL texture and a textured quad. The constructor uploads the bitmap with linear
 * filtering and builds direct native-order buffers for the four corners and their texture
 * coordinates. draw binds the texture, sets the tint and alpha, and draws the quad as a triangle
 * strip. Both need a current GL context.
 */
package com.fenrovo.opengl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Plane {
	public float width;
	public float height;
	public float alpha = 1;
	private int color = Color.WHITE;
	
	private final int texture;
	private final FloatBuffer vertices;
	private final FloatBuffer texCoords;
	
	// A width x height quad centred on its origin, showing the first of columns x rows frames.
	public Plane(GL10 gl, Bitmap bitmap, float width, float height, int columns, int rows) {
		this.width = width;
		this.height = height;
		
		final int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		texture = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		
		// u and v span one frame of the sheet; with 4 columns and 2 rows the quad shows u 0 to
		// 0.25 and v 0 to 0.5, the top-left frame.
		final float w = width / 2, h = height / 2, u = 1f / columns, v = 1f / rows;
		vertices = buffer(-w, -h, w, -h, -w, h, w, h);
		texCoords = buffer(0, v, u, v, 0, 0, u, 0);
	}
	
	private static FloatBuffer buffer(float... values) {
		final FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}
	
	public void setColor(int argb) {
		color = argb;
	}
	
	public void draw(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		// alpha scales the colour's own alpha; for example, alpha 0.5 with opaque white gives 0.5.
		gl.glColor4f(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, alpha * Color.alpha(color) / 255f);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
