/*
 * Allocates zeroed boy and girl arrays: thirty entries each for stage stars, places and times,
 * plus skill and career arrays as long as Param.skillList and Param.carrerData, which must already
 * exist. Earlier contents of these arrays are replaced by zeros.
 */
package brarirel.kupqfg.sink;

import android.content.Context;

public class DataProvider {
	public static final int STAGE_COUNT = 30;

	/** Builds both avatars' data sets, then makes the current avatar's the one in use. */
	public static void init(Context context) {
		Param.stageStarBoy = new int[STAGE_COUNT];
		Param.stagePlaceBoy = new int[STAGE_COUNT];
		Param.stageTimeBoy = new int[STAGE_COUNT];
		Param.stageStarGirl = new int[STAGE_COUNT];
		Param.stagePlaceGirl = new int[STAGE_COUNT];
		Param.stageTimeGirl = new int[STAGE_COUNT];
		Param.skillListBoy = new int[Param.skillList.length];
		Param.skillListGirl = new int[Param.skillList.length];
		Param.carrerDataBoy = new int[Param.carrerData.length];
		Param.carrerDataGirl = new int[Param.carrerData.length];
		Game.resetAvatarData();
	}
}
