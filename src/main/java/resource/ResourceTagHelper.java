package resource;

import com.bumptech.glide.request.target.ViewTarget;

/**
 * The view tag id the image loader (Glide) keeps its requests under, so that the views' own tags
 * stay free.
 */
public final class ResourceTagHelper {

    private ResourceTagHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void setTag(int tagId) {
        try {
            ViewTarget.setTagId(tagId);
        } catch (IllegalArgumentException alreadySet) {
            // Glide takes the tag id once per process.
        }
    }
}
