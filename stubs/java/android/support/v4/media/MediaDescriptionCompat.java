// Stand-in for media-compat's MediaDescriptionCompat: fromMediaDescription copies a framework MediaDescription's fields; its CREATOR is the shrunk creator kind 1.
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

public final class MediaDescriptionCompat {
    public static final Parcelable.Creator CREATOR = new a_2(1);

    public String mediaId;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public Uri iconUri;
    public Uri mediaUri;
    public Bundle extras;
    public Object frameworkDescription;

    /**
     * Unlike media-compat's version, this copy leaves out the framework description's icon bitmap.
     */
    public static MediaDescriptionCompat fromMediaDescription(Object descriptionObj) {
        if (descriptionObj == null) {
            return null;
        }
        MediaDescription framework = (MediaDescription) descriptionObj;
        MediaDescriptionCompat compat = new MediaDescriptionCompat();
        compat.mediaId = framework.getMediaId();
        compat.title = framework.getTitle();
        compat.subtitle = framework.getSubtitle();
        compat.description = framework.getDescription();
        compat.iconUri = framework.getIconUri();
        compat.mediaUri = framework.getMediaUri();
        compat.extras = framework.getExtras();
        compat.frameworkDescription = descriptionObj;
        return compat;
    }
}
