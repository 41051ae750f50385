package callbacks;

/**
 * Told when a reward claim has finished, and whether it went through.
 */
public interface FinishListener {

    void onFinish(boolean success);
}
