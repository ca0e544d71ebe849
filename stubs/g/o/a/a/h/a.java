// Stand-in for the app-update library's update settings (minified as g.o.a.a.h.a, with its builder b): what to download and how to ask.
package g.o.a.a.h;

import android.os.Parcel;
import android.os.Parcelable;

public class a implements Parcelable {
    /** Address of the new apk. */
    public final String a_4;
    /** Text that describes the new version. */
    public final String d;
    /** Update mode: 0 lets the user skip the update, any other value forces it. */
    public final int c;
    /** Whether the update is forced (c != 0). */
    public final boolean p;

    /** The second argument is not used; callers pass null. */
    public a(b builder, Object unused) {
        this.a_4 = builder.a_4;
        this.d = builder.d;
        this.c = builder.c;
        this.p = builder.c != 0;
    }

    protected a(Parcel in) {
        this.a_4 = in.readString();
        this.d = in.readString();
        this.c = in.readInt();
        this.p = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a_4);
        dest.writeString(d);
        dest.writeInt(c);
        dest.writeInt(p ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return new a(in);
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };

    /** Collects the settings before they are fixed in an {@link a}. */
    public static class b {
        /** Address of the new apk. */
        public String a_4;
        /** Text that describes the new version. */
        public String d;
        /** Update mode: 0 optional, otherwise forced. */
        public int c;
    }
}
