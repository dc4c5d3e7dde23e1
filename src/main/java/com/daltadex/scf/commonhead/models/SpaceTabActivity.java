/*
 * The space tab activity model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

public class SpaceTabActivity implements Parcelable {

    public static final Creator<SpaceTabActivity> CREATOR = new Creator<SpaceTabActivity>() {
        @Override
        public SpaceTabActivity createFromParcel(Parcel in) {
            return new SpaceTabActivity(in);
        }

        @Override
        public SpaceTabActivity[] newArray(int size) {
            return new SpaceTabActivity[size];
        }
    };

    public String appId;
    public String title;
    public String favicon;

    public SpaceTabActivity(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.appId = (String) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.favicon = (String) in.readValue(classLoader);
    }

    public SpaceTabActivity() {
        this(true);
    }

    public SpaceTabActivity(boolean initialize) {
        if (initialize) {
            this.appId = "";
            this.title = "";
            this.favicon = "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SpaceTabActivity that = (SpaceTabActivity) object;
        return Objects.equals(this.appId, that.appId) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.favicon, that.favicon);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.appId));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.favicon));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "SpaceTabActivity{appId=%s, title=%s, favicon=%s}",
                LogHelper.debugStringValue("appId", this.appId),
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("favicon", this.favicon)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.appId);
        dest.writeValue(this.title);
        dest.writeValue(this.favicon);
    }
}
