/*
 * Holds global static game state: fonts, currency, mode, and the active progress fields. Each
 * active field has boy and girl slots that Game.saveAvatarData and resetAvatarData swap by
 * reference. Avatar 0 selects the boy slots.
 */
package brarirel.kupqfg.sink;

import com.droidhen.game.sound.SoundType;

public class Param {

	public final static String Font1 = "normal.ttf";
	public final static String Font2 = "spopa.ttf";

	public static int coin; // 货币

	public static int gameMode = 0; // 游戏模式
	public static int[] skillList = new int[21];
	public static int star, stage, season;
	public static int[] carrerData = new int[12];
	public static int[] carrerLv = new int[12];
	public static int stagePro, avatar; // 一局游戏的进度和角色选择
	public static int[] raceResult = new int[6]; // 竞速比赛的名次

	public static boolean needSelectAvatar;

	/**
	 * Game clears this value, and regaining window focus replays it.
	 */
	public static SoundType currentMusic = null;
	public static int[] raceStar = new int[6]; // 竞速模式的每场比赛星级评价
	/**
	 * These are left null here and must be assigned before Game.dataValidate reads them.
	 */
	public static int[] stageStar, stagePlace, stageTime;
	public static int[] skillListBoy, skillListGirl;
	public static int[] carrerDataBoy, carrerDataGirl;
	public static int stageProBoy, stageProGirl;
	public static int[] stageStarBoy, stagePlaceBoy, stageTimeBoy;
	public static int[] stageStarGirl, stagePlaceGirl, stageTimeGirl;
	public static int[] raceResultBoy = new int[6];
	public static int[] raceResultGirl = new int[6];
	public static int[] raceStarBoy = new int[6];
	public static int[] raceStarGirl = new int[6];
	public static int[] helpShow = new int[20];
	public static boolean bigStageResetFlag = false;

}
