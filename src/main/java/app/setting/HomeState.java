/*
 * Holds check-in settings: one CheckinInfo shared by the whole process through static accessors,
 * plus a per-instance npsetting and two double amounts with plain getters and setters.
 */
package app.setting;

import app.model.CheckinInfo;

public class HomeState {
    /**
     * Because this field is static, every caller sees the same value; it stays null until
     * setHomeSettingModel is called.
     */
    private static CheckinInfo homeSettingModel;

    public static void setHomeSettingModel(CheckinInfo homeSettingModel) {
        HomeState.homeSettingModel = homeSettingModel;
    }

    public static CheckinInfo getHomeSettingModel() {
        return homeSettingModel;
    }
    private CheckinInfo npsetting;
    private double chick_np_gold;
    private double chick_np_money;

    public double getChickNpGold() {
        return chick_np_gold;
    }

    public double getChickNpMoney() {
        return chick_np_money;
    }

    public CheckinInfo getNpsetting() {
        return npsetting;
    }

    public void setNpsetting(CheckinInfo npsetting) {
        this.npsetting = npsetting;
    }

    public void setChickNpGold(double chick_np_gold) {
        this.chick_np_gold = chick_np_gold;
    }

    public void setChickNpMoney(double chick_np_money) {
        this.chick_np_money = chick_np_money;
    }
}
