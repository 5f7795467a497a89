"""Copies each AAR's res folder (target/aar-x/*/res) into a form Debian's aapt v1 reads, and prints the aapt
arguments: -S for each copy and --extra-packages for every AAR's package and the app's own R packages.
aapt v1 knows the framework of API 29 and the resource syntax of its time, so newer forms are rewritten:
<id> tags become <item type="id">, material's <macro>s are inlined, repeated attrs in a styleable are dropped,
and android: attrs that API 29 doesn't have are left out (their values only matter on newer devices)."""
import os, re, shutil, subprocess, sys

src, dst = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
known = set(re.findall(r"spec resource 0x01\w+ android:attr/(\w+)", dump))
# The app's own packages whose R classes are used but not in the sources.
OWN = ["com.alnetor.library", "com.alnetor.memento", "com.alnetor.ewa_core", "com.alnetor.share",
       "com.alnetor.recyclerview", "com.alnetor.survey", "com.alnetor.langtoolbar", "com.alnetor.surveysample",
       "com.alnetor.arch", "com.alnetor.dialogs", "com.alnetor.ui.custom", "com.alnetor.ewaap"]

def unknown(name):
    return name.startswith("android:") and name[8:] not in known

def fix_values(text, macros):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr format="\w+" name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r"<macro\s+name=\"[^\"]*\">.*?</macro>", "", text, flags=re.S)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    # android: attrs unknown to API 29: drop their <attr> in styleables and <item> in styles
    text = re.sub(r'\s*<attr name="(android:\w+)"\s*/>', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<attr name="(android:\w+)"[^>]*>.*?</attr>', lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'\s*<item name="(android:\w+)"[^>]*>[^<]*</item>', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    # the same attr twice in one declare-styleable
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ""
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'\s*<attr name="([\w:]+)"\s*/>', one, m.group(0))
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)

def fix_file(text, macros):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s(android:\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)

macros = {}
aars = sorted(d for d in os.listdir(src) if os.path.isdir(os.path.join(src, d, "res")))
for d in aars:
    for root, _, files in os.walk(os.path.join(src, d, "res")):
        for f in files:
            if f.endswith(".xml") and "/values" in root:
                for n, v in re.findall(r'<macro\s+name="([^"]*)">(.*?)</macro>', open(os.path.join(root, f), encoding="utf-8").read(), re.S):
                    macros[n] = v.strip()
args, packages = [], []
for d in aars:
    out = os.path.join(dst, d, "res")
    if not os.path.exists(out):
        for root, _, files in os.walk(os.path.join(src, d, "res")):
            qual = re.search(r"-v(\d+)", os.path.basename(root))
            if qual and int(qual.group(1)) > 29:
                continue
            target = os.path.join(out, os.path.relpath(root, os.path.join(src, d, "res")))
            os.makedirs(target, exist_ok=True)
            for f in files:
                p = os.path.join(root, f)
                if f.endswith(".xml"):
                    text = open(p, encoding="utf-8").read()
                    text = fix_values(text, macros) if "/values" in root else fix_file(text, macros)
                    open(os.path.join(target, f), "w", encoding="utf-8").write(text)
                else:
                    shutil.copy(p, target)
    args += ["-S", out]
for d in os.listdir(src):
    m = os.path.exists(os.path.join(src, d, "AndroidManifest.xml")) and re.search(r'package="([^"]+)"', open(os.path.join(src, d, "AndroidManifest.xml"), encoding="utf-8").read())
    if m and m.group(1) not in packages:
        packages.append(m.group(1))
print(" ".join(args), "--extra-packages", ":".join(OWN + sorted(packages)))
