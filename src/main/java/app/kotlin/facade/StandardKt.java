package app.kotlin.facade;

/**
 * Facade for Kotlin stdlib <b>Standard &amp; Synchronized</b> parts.
 */
@Metadata(
    mv = {1, 6, 0},
    k = 4,
    xi = 49,
    d1 = {
        "kotlin/StandardKt__StandardKt",
        "kotlin/StandardKt__SynchronizedKt"
    }
)
public final class StandardKt extends KotlinFacadeBase {

    // The private constructor means this class is never instantiated.
    private StandardKt() {}
}
