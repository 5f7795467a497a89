package androidx.moddroid.b.Androidyolo.activity;

public final class R {
    private R() {
    }
}
