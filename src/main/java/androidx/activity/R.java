package androidx.activity;

public final class R {
    private R() {
    }
}
