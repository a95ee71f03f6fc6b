/*
 * Derives Param.carrerLv, which must be at least as long, from Param.carrerData.
 */
package brarirel.kupqfg.sink.data;

import brarirel.kupqfg.sink.Param;

public class CarrerData {
	// The career points each level starts at.
	private static final int[] LV_POINTS = { 0, 10, 30, 60, 100 };

	public static void lvInit() {
		for (int i = 0; i < Param.carrerData.length; i++) {
			int lv = 0;
			// E.g. 30 passes 10 and 30 but not 60, giving level 2; 4 is the top level.
			while (lv + 1 < LV_POINTS.length && Param.carrerData[i] >= LV_POINTS[lv + 1]) {
				lv++;
			}
			Param.carrerLv[i] = lv;
		}
	}
}
