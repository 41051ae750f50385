/*
 * Groups string key constants, and each is produced once by passing two byte arrays to
 * StringFogHelper.decrypt. Top-level keys sit directly on StringKeys, while SubKeys, ExtraKeys and
 * PairKeys hold further groups. Nested interfaces initialise separately, so reading one group does
 * not run the decrypt calls of the others.
 */
package app.helper2;

import app.crypto.StringFogHelper;

public interface StringKeys {

    /**
     * Interface fields are implicitly public static final, so this call runs once, during
     * StringKeys initialisation. An exception thrown here makes that initialisation fail.
     */
    String keyPrimary = StringFogHelper.decrypt(
            new byte[]{},
            new byte[]{}
    );

    String keySecondary = StringFogHelper.decrypt(
            new byte[]{},
            new byte[]{}
    );

    String keyTertiary = StringFogHelper.decrypt(
            new byte[]{},
            new byte[]{}
    );

    String keyQuaternary = StringFogHelper.decrypt(
            new byte[]{},
            new byte[]{}
    );

    interface SubKeys {
        String keyFirst = StringFogHelper.decrypt(
                new byte[]{},
                new byte[]{}
        );

        String keySecond = StringFogHelper.decrypt(
                new byte[]{},
                new byte[]{}
        );

        String keyThird = StringFogHelper.decrypt(
                new byte[]{},
                new byte[]{}
        );

    }

    interface ExtraKeys {
        String keyExtra = StringFogHelper.decrypt(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * PairKeys reuses the names keyFirst and keySecond from SubKeys, so callers must qualify them
     * by group to pick the intended value.
     */
    interface PairKeys {
        String keyFirst = StringFogHelper.decrypt(
                new byte[]{},
                new byte[]{}
        );

        String keySecond = StringFogHelper.decrypt(
                new byte[]{},
                new byte[]{}
        );

    }

}
