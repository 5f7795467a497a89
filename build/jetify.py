"""Jetifies the class files under a folder in place, as Android's build does for AARs built on the old support
library (mosby3 here): every name of android.support.* in their constant pools becomes its androidx name, and a
class of mosby's own in an android.support package moves to the androidx one."""
import os, struct, sys

MAP = [("android/support/annotation/", "androidx/annotation/"),
       ("android/support/v4/app/", "androidx/fragment/app/"),
       ("android/support/v4/os/", "androidx/core/os/"),
       ("android/support/v4/util/", "androidx/collection/"),
       ("android/support/v4/view/AbsSavedState", "androidx/customview/view/AbsSavedState"),
       ("android/support/v7/app/", "androidx/appcompat/app/")]

def rename(s):
    for old, new in MAP:
        s = s.replace(old, new)
    return s

def jetify(data):
    out = bytearray(data[:10]); count = struct.unpack(">H", data[8:10])[0]; i = 10; k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in MAP:
                s = s.replace(old.encode(), new.encode())
            out += bytes([1]) + struct.pack(">H", len(s)) + s; i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]; i += size
            if tag in (5, 6): k += 1
        k += 1
    return bytes(out + data[i:])

root = sys.argv[1]
for d, _, files in os.walk(root):
    for f in files:
        if not f.endswith(".class"): continue
        p = os.path.join(d, f); data = open(p, "rb").read()
        if b"android/support/" not in data: continue
        target = os.path.join(root, rename(os.path.relpath(p, root)))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        open(target, "wb").write(jetify(data))
        if target != p: os.remove(p)
