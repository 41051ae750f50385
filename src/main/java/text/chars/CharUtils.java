package text.chars;

import app.kotlin.facade.Metadata;

/* Multifile facade class for the Char extension parts. */
@Metadata(mv = {1, 6, 0}, k = 4, xi = 49, d1 = {"kotlin/text/CharsKt__CharJVMKt", "kotlin/text/CharsKt__CharKt"})
public final class CharUtils extends CharsBase {
	private CharUtils() {}
}
