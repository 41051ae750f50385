/*
 * Shared singleton holding two observable Boolean states, enabledFlag and pendingFlag, both
 * starting false. Callers read and change them through these public fields. The static helpers
 * only return constants or do nothing.
 */
package app.history2;

import app.api.model.state.StateValue;

public class SettingsStore {
    public static class SingletonHolder {
        private static SettingsStore instance = new SettingsStore();

        private SingletonHolder() {}

        public static SettingsStore getInstance() {
            return instance;
        }

        public static float weightFor(String key, int index, boolean strict) {
            return 0.562318F;
        }

        public static void applyWeight(double weight, boolean strict) {}
    }

    public static SettingsStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * These public, non-final fields are the only state here, and the instance is shared through
     * getInstance.
     */
    public StateValue<Boolean> enabledFlag = new StateValue<>(false);
    public StateValue<Boolean> pendingFlag = new StateValue<>(false);

    private SettingsStore() {
        stateVersion();
    }

    public static long stateVersion() {
        return 5933891116657071677L;
    }

    public static float defaultRatio() {
        return 0.98155606F;
    }

    public static void reset() {}
}
