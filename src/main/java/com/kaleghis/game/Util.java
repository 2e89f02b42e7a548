/*
 * Linear range mapping: rangePercent(5, 0, 10) gives 0.5, and the inverted form gives 1 minus
 * that.
 */
package com.kaleghis.game;

public class Util {
	
	public static float rangePercent(float value, float min, float max) {
		return (value - min) / (max - min);
	}
	
	public static float invertedRangePercent(float value, float min, float max) {
		return 1 - rangePercent(value, min, max);
	}
}
