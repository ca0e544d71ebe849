// Stand-in for the app-update library's update settings (with its Builder): what to download and how to ask.
package g.o.a.a.h;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUpdate implements Parcelable {
    /** Address of the new apk. */
    public final String apkUrl;
    /** Text that describes the new version. */
    public final String description;
    /** Update mode: 0 lets the user skip the update, any other value forces it. */
    public final int updateMode;
    /** Whether the update is forced (updateMode != 0). */
    public final boolean forced;

    /** The second argument is not used; callers pass null. */
    public AppUpdate(Builder builder, Object unused) {
        this.apkUrl = builder.apkUrl;
        this.description = builder.description;
        this.updateMode = builder.updateMode;
        this.forced = builder.updateMode != 0;
    }

    protected AppUpdate(Parcel in) {
        this.apkUrl = in.readString();
        this.description = in.readString();
        this.updateMode = in.readInt();
        this.forced = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apkUrl);
        dest.writeString(description);
        dest.writeInt(updateMode);
        dest.writeInt(forced ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppUpdate> CREATOR = new Creator<AppUpdate>() {
        @Override
        public AppUpdate createFromParcel(Parcel in) {
            return new AppUpdate(in);
        }

        @Override
        public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    };

    /** Collects the settings before they are fixed in an {@link AppUpdate}. */
    public static class Builder {
        /** Address of the new apk. */
        public String apkUrl;
        /** Text that describes the new version. */
        public String description;
        /** Update mode: 0 optional, otherwise forced. */
        public int updateMode;
    }
}
