package callbacks;

/**
 * The answer of a reward request (RewardManager.requestReward): whether the reward went through.
 */
public interface ResultCallback {

    void onResult(boolean success);
}
