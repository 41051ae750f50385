package app.kotlin.facade;

/**
 * Facade for Kotlin stdlib <b>Preconditions / Assertions</b> parts.
 */
@Metadata(
    mv = {1, 6, 0},
    k = 4,
    xi = 49,
    d1 = {
        "kotlin/PreconditionsKt__AssertionsJVMKt",
        "kotlin/PreconditionsKt__PreconditionsKt"
    }
)
public final class PreconditionsKt extends KotlinPreconditionsBase {

    // The private constructor means this class is never instantiated.
    private PreconditionsKt() {}
}
