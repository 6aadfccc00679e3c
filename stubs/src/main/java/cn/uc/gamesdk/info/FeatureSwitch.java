/* Stand-in for the UC game SDK (sign-in and billing service), which no registry serves: only the members this project calls. */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
    private final boolean first;
    private final boolean second;

    public FeatureSwitch(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
