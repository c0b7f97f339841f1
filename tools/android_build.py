#!/usr/bin/env python3
"""The Android steps of the Maven build, for a machine with no Android SDK.

  sources OUT                 copies src/main/java, less the files that build-excludes.txt names, and
                              stubs/ into OUT (a folder the build compiles), removing what is stale.
  unpack LIBS_TARGET          unzips every AAR of LIBS_TARGET/aars: the classes of classes.jar and
                              libs/*.jar go to LIBS_TARGET/classes (packed into the libs jar), res/
                              is rewritten so that Debian's aapt (Android 10) reads it, and
                              LIBS_TARGET/aar-index.txt lists each AAR's package and res folder.
  aapt LIBS_TARGET APP_TARGET PACKAGES
                              compiles src/main/res (and assets) with the AARs' res into
                              APP_TARGET/resources.ap_, and writes the R classes of the app, of each
                              package in PACKAGES (':'-separated) and of every AAR to
                              APP_TARGET/generated-sources/r.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29
# AARs built on the Support Library: their classes and res are pointed at the AndroidX classes below.
SUPPORT_AARS = ("album-", "durban-", "refresh-")
_W = "androidx/appcompat/widget/"
_RV = "androidx/recyclerview/widget/"
SUPPORT_TO_ANDROIDX = {
    "android/support/design/R": "com/google/android/material/R",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "android/support/design/widget/BottomSheetDialog": "com/google/android/material/bottomsheet/BottomSheetDialog",
    "android/support/design/widget/Snackbar": "com/google/android/material/snackbar/Snackbar",
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/app/FragmentActivity": "androidx/fragment/app/FragmentActivity",
    "android/support/v4/app/FragmentManager": "androidx/fragment/app/FragmentManager",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/content/FileProvider": "androidx/core/content/FileProvider",
    "android/support/v4/content/PermissionChecker": "androidx/core/content/PermissionChecker",
    "android/support/v4/graphics/drawable/DrawableCompat": "androidx/core/graphics/drawable/DrawableCompat",
    "android/support/v4/view/MotionEventCompat": "androidx/core/view/MotionEventCompat",
    "android/support/v4/view/NestedScrollingChild": "androidx/core/view/NestedScrollingChild",
    "android/support/v4/view/NestedScrollingChildHelper": "androidx/core/view/NestedScrollingChildHelper",
    "android/support/v4/view/NestedScrollingParent": "androidx/core/view/NestedScrollingParent",
    "android/support/v4/view/NestedScrollingParentHelper": "androidx/core/view/NestedScrollingParentHelper",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v4/view/PagerAdapter": "androidx/viewpager/widget/PagerAdapter",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/view/ViewPropertyAnimatorCompat": "androidx/core/view/ViewPropertyAnimatorCompat",
    "android/support/v7/app/ActionBar": "androidx/appcompat/app/ActionBar",
    "android/support/v7/app/AlertDialog": "androidx/appcompat/app/AlertDialog",
    "android/support/v7/app/AppCompatActivity": "androidx/appcompat/app/AppCompatActivity",
    "android/support/v7/app/AppCompatDelegate": "androidx/appcompat/app/AppCompatDelegate",
    "android/support/v7/view/SupportMenuInflater": "androidx/appcompat/view/SupportMenuInflater",
    "android/support/v7/widget/AppCompatButton": _W + "AppCompatButton",
    "android/support/v7/widget/AppCompatCheckBox": _W + "AppCompatCheckBox",
    "android/support/v7/widget/AppCompatImageView": _W + "AppCompatImageView",
    "android/support/v7/widget/AppCompatRadioButton": _W + "AppCompatRadioButton",
    "android/support/v7/widget/PopupMenu": _W + "PopupMenu",
    "android/support/v7/widget/Toolbar": _W + "Toolbar",
    "android/support/v7/widget/CardView": "androidx/cardview/widget/CardView",
    "android/support/v7/widget/GridLayoutManager": _RV + "GridLayoutManager",
    "android/support/v7/widget/LinearLayoutManager": _RV + "LinearLayoutManager",
    "android/support/v7/widget/RecyclerView": _RV + "RecyclerView",
    "android/support/v7/widget/StaggeredGridLayoutManager": _RV + "StaggeredGridLayoutManager",
}
_SUPPORT_RE = re.compile(r"android([/.])(?:support|arch)\1[\w$]+(?:\1[\w$]+)*")


def sources(out):
    excluded = set()
    with open(os.path.join(ROOT, "build-excludes.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    wanted = {}
    for base, skip in ((os.path.join(ROOT, "src/main/java"), excluded), (os.path.join(ROOT, "stubs"), set())):
        for d, _, files in os.walk(base):
            for name in files:
                rel = os.path.relpath(os.path.join(d, name), base)
                if rel not in skip and name.endswith((".java", ".kt")):
                    wanted[rel] = os.path.join(d, name)
    for d, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), out)
            if rel not in wanted:
                os.remove(os.path.join(d, name))
    for rel, src in wanted.items():
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


def unpack(libs_target):
    aars = os.path.join(libs_target, "aars")
    out = os.path.join(libs_target, "aar")
    classes = os.path.join(libs_target, "classes")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    index = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(out, name[:-4])
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libdir = os.path.join(dest, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith("/") or entry.endswith("module-info.class") or (
                            entry.startswith("META-INF/") and not entry.endswith(".kotlin_module")):
                        continue
                    target = os.path.join(classes, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    data = z.read(entry)
                    if name.startswith(SUPPORT_AARS) and entry.endswith(".class"):
                        data = jetify_class(data)
                    with open(target, "wb") as f:
                        f.write(data)
        manifest = os.path.join(dest, "AndroidManifest.xml")
        package = ""
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            package = m.group(1) if m else ""
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            if name.startswith(SUPPORT_AARS):
                jetify_res(res)
        else:
            res = ""
        index.append(f"{package}\t{res}")
    with open(os.path.join(libs_target, "aar-index.txt"), "w") as f:
        f.write("\n".join(index) + "\n")


def jetify_name(m):
    """A Support Library (or android.arch) class name, slash or dot form, in its AndroidX form."""
    sep = m.group(1)
    name = m.group(0).replace(sep, "/")
    for package, androidx in (("android/support/annotation/", "androidx/annotation/"),
                              ("android/arch/lifecycle/", "androidx/lifecycle/")):
        if name.startswith(package):
            return (androidx + name[len(package):]).replace("/", sep)
    outer, dollar, inner = name.partition("$")
    if outer not in SUPPORT_TO_ANDROIDX:
        return m.group(0)
    return (SUPPORT_TO_ANDROIDX[outer] + dollar + inner).replace("/", sep)


def jetify_class(data):
    """Rewrites the Support Library names in a class file's constant pool (its Utf8 entries)."""
    if not re.search(rb"android[/.](support|arch)[/.]", data):
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out = bytearray(data[:10])
    i, index = 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].decode("latin-1")
            text = _SUPPORT_RE.sub(jetify_name, text).encode("latin-1")
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + length
        else:
            size = {7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4, 5: 9, 6: 9}.get(tag, 5)
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                index += 1
        index += 1
    return bytes(out + data[i:])


def jetify_res(res):
    for d, _, files in os.walk(res):
        for fname in files:
            if fname.endswith(".xml"):
                path = os.path.join(d, fname)
                text = open(path, encoding="utf-8").read()
                new = _SUPPORT_RE.sub(jetify_name, text)
                if new != text:
                    with open(path, "w", encoding="utf-8") as f:
                        f.write(new)


def framework_attrs():
    """The android: attribute names that API 29's framework knows."""
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", out))


def fix_res(res):
    known = None
    for folder in list(os.listdir(res)):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, folder))
    used_ids = set()
    declared_ids = set()
    for folder in sorted(os.listdir(res)):
        for fname in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, fname)
            if not fname.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            orig = text
            if folder.startswith("values"):
                macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                for k, v in macros.items():
                    text = text.replace("@macro/" + k, v)
                text = re.sub(r"\s*<overlayable\b.*?</overlayable>", "", text, flags=re.S)
                text = re.sub(r"\s*<staging-public-group\b.*?</staging-public-group>", "", text, flags=re.S)
                text = re.sub(r"\s*<staging-public-group-final\b.*?</staging-public-group-final>", "", text, flags=re.S)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                              r'<item name="\1" type="fraction">\2</item>', text)
                text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", fix_styleable, text, flags=re.S)
                declared_ids.update(re.findall(r'<item type="id" name="([^"]+)"', text))
                declared_ids.update(re.findall(r'<item name="([^"]+)" type="id"', text))
            if "android:" in text:
                if known is None:
                    known = framework_attrs()
                text = re.sub(r'\s(android:(\w+))="[^"]*"',
                              lambda m: m.group(0) if m.group(2) in known or m.group(2) == "lStar" else "", text)
                text = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                              lambda m: m.group(0) if m.group(1) in known else "", text)
                text = text.replace("android:lStar", "lStar")
            used_ids.update(re.findall(r'"@id/([\w.]+)"', text))
            if text != orig:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)
    missing = sorted(used_ids - declared_ids)
    lstar = any("lStar" in open(os.path.join(res, d, f), encoding="utf-8").read()
                for d in os.listdir(res) for f in os.listdir(os.path.join(res, d)) if f.endswith(".xml"))
    if missing or lstar:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_aapt_ids.xml"), "w", encoding="utf-8") as f:
            f.write("<resources>\n")
            for i in missing:
                f.write(f'  <item type="id" name="{i}"/>\n')
            if lstar:
                f.write('  <attr name="lStar" format="float"/>\n')
            f.write("</resources>\n")


def fix_styleable(m):
    block = m.group(0)
    seen = set()

    def attr(a):
        name = a.group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            return f'<attr name="{name}"/>'
        return a.group(0)
    return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, block, flags=re.S)


def aapt(libs_target, app_target, packages):
    index = [l.split("\t") for l in open(os.path.join(libs_target, "aar-index.txt")).read().splitlines() if l]
    gen = os.path.join(app_target, "generated-sources", "r")
    raw = os.path.join(app_target, "aapt-r")
    for d in (gen, raw):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", raw, "-F", os.path.join(app_target, "resources.ap_")]
    res = os.path.join(ROOT, "src/main/res")
    if os.path.isdir(res):
        cmd += ["-S", res]
    for _, r in index:
        if r:
            cmd += ["-S", r]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    app_package = re.search(r'package="([^"]+)"',
                            open(os.path.join(ROOT, "src/main/AndroidManifest.xml"), encoding="utf-8").read()).group(1)
    fields = read_r(os.path.join(raw, *app_package.split("."), "R.java"))
    for p in [app_package] + [p for p in packages.split(":") if p]:
        write_r(gen, p, fields, None)
    # An AAR's classes read its own R: the symbols of its R.txt, with the values of the app's R.
    done = set([app_package] + packages.split(":"))
    for p, r in index:
        symbols = os.path.join(os.path.dirname(r), "R.txt") if r else ""
        if p and p not in done and symbols and os.path.exists(symbols):
            done.add(p)
            wanted = set()
            for line in open(symbols, encoding="utf-8"):
                parts = line.split()
                if len(parts) >= 3:
                    wanted.add((parts[1], parts[2]))
            write_r(gen, p, fields, wanted)


def read_r(path):
    """(type, name) -> the field's declaration, from an R.java that aapt wrote."""
    text = re.sub(r"/\*.*?\*/", "", open(path, encoding="utf-8").read(), flags=re.S)
    fields = {}
    for cls in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, flags=re.S):
        for f in re.finditer(r"public static final int(\[\])? (\w+)\s*=\s*(.*?);", cls.group(2), flags=re.S):
            fields[(cls.group(1), f.group(2))] = "public static final int%s %s=%s;" % (
                f.group(1) or "", f.group(2), re.sub(r"\s+", " ", f.group(3)))
    return fields


def write_r(gen, package, fields, wanted):
    by_type = {}
    for (t, n), decl in fields.items():
        if wanted is None or (t, n) in wanted:
            by_type.setdefault(t, []).append(decl)
    out = ["/* Written by tools/android_build.py from aapt's R. */", f"package {package};", "",
           "public final class R {"]
    for t in sorted(by_type):
        out.append(f"  public static final class {t} {{")
        out += ["    " + d for d in by_type[t]]
        out.append("  }")
    out.append("}")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(out) + "\n")


if __name__ == "__main__":
    if sys.argv[1] == "sources":
        sources(sys.argv[2])
    elif sys.argv[1] == "unpack":
        unpack(sys.argv[2])
    elif sys.argv[1] == "aapt":
        aapt(sys.argv[2], sys.argv[3], sys.argv[4] if len(sys.argv) > 4 else "")
    else:
        sys.exit(__doc__)
