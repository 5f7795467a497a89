package androidx.moddroid.b.Androidyolo.activity.ktx;

public final class R {
    private R() {
    }
}
