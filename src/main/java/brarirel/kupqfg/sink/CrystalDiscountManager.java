/*
 * One eagerly created shared instance holds discountRate, which updateDiscountRate copies from the
 * saved "D" value, or 0 when none is stored.
 */
package brarirel.kupqfg.sink;

public class CrystalDiscountManager {
	private static CrystalDiscountManager _instance = new CrystalDiscountManager();

	public int discountRate; // percent off the crystal price

	public static CrystalDiscountManager getInstance() {
		return _instance;
	}

	public void updateDiscountRate() {
		discountRate = Save.loadData("D");
	}
}
