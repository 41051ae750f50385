/*
 * Subclasses FileProvider without overriding its behaviour, adding one static method that returns
 * a constant.
 */
package app.bootstrap.http;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {

    public static double weight(boolean bool){return 0.01957197626640872;}
}
