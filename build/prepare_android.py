#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, phase generate-sources).

usage: prepare_android.py BASEDIR TARGET FRAMEWORK_RES_APK EXCLUDES

1. copies src/main/java to TARGET/app-sources, leaving out the pom's exclude list;
2. unzips every AAR of TARGET/aars, puts its classes into TARGET/classes;
3. rewrites each library's res/ so that Debian's aapt (v1, API 29) reads it;
4. links the app's and the libraries' resources with aapt into TARGET/android/resources.ap_;
5. writes a ViewBinding class for each layout that src/main/java does not hold one for;
6. writes R.java for the app and one R per library package (ids from the linked table), compiles them;
7. writes the Robolectric test_config.properties.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

BASE, TARGET, FRAMEWORK, EXCLUDES = sys.argv[1:5]
APP_PACKAGE = "com.brinofen.sportreview"
SRC = os.path.join(BASE, "src/main/java")
APP_SRC_ROOT = os.path.join(SRC, *APP_PACKAGE.split("."))
OUT_SRC = os.path.join(TARGET, "app-sources")
CLASSES = os.path.join(TARGET, "classes")
AAR_DIR = os.path.join(TARGET, "aar")
ANDROID = os.path.join(TARGET, "android")


def copy_sources():
    patterns = [p.strip() for p in EXCLUDES.splitlines() if p.strip()]
    shutil.rmtree(OUT_SRC, ignore_errors=True)
    left_out = 0
    for root, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, APP_SRC_ROOT)
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                left_out += 1
                continue
            dest = os.path.join(OUT_SRC, os.path.relpath(path, SRC))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)
    print(f"prepare: {left_out} source files left out by the exclude list")


def unpack_aars():
    shutil.rmtree(AAR_DIR, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(AAR_DIR, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        if info.filename.endswith(".kotlin_module") or (info.filename.endswith(".class") and not info.filename.startswith("META-INF/")):
                            z.extract(info, CLASSES)
        libs.append(dest)
    return libs


def manifest_package(lib):
    path = os.path.join(lib, "AndroidManifest.xml")
    if not os.path.exists(path):
        return None
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


API_LEVEL_DIR = re.compile(r"-v(\d+)(-|$)")


def sanitize(res):
    """The rewrites that aapt v1 against API 29 needs (see shared/BUILD-NOTES.md §4)."""
    for d in list(os.listdir(res)):
        m = API_LEVEL_DIR.search(d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        orig = text
        in_values = os.path.basename(os.path.dirname(path)).startswith("values")
        if in_values:
            text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
            text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
            text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'(<attr\s+format="[^"]*"\s+name="android:[^"]+")',
                          lambda m: re.sub(r'format="[^"]*"\s+', "", m.group(1)), text)
            text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        for name, value in macros.items():
            text = text.replace("@macro/" + name, value)
        if text != orig:
            open(path, "w", encoding="utf-8").write(text)


def dedupe_styleable(match):
    seen = set()

    def keep(m):
        name = m.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return m.group(0)

    return re.sub(r'<attr\s+name="([^"]+)"[^>]*?/>', keep, match.group(0))


def aapt(libs):
    os.makedirs(ANDROID, exist_ok=True)
    gen = os.path.join(ANDROID, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", os.path.join(ANDROID, "resources.ap_"), "-J", gen,
           "--output-text-symbols", ANDROID, "-S", os.path.join(BASE, "src/main/res")]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare: aapt failed")
    return gen


def library_r(libs, gen):
    table = {}
    for line in open(os.path.join(ANDROID, "R.txt"), encoding="utf-8"):
        parts = line.split(" ", 3)
        table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    done = {APP_PACKAGE}
    for lib in libs:
        pkg = manifest_package(lib)
        rtxt = os.path.join(lib, "R.txt")
        if not pkg or pkg in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        done.add(pkg)
        types = {}
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split(" ", 3)
            if len(parts) < 4:
                continue
            kind, rtype, name = parts[0], parts[1], parts[2]
            kind, value = table.get((rtype, name), (kind, "{ }" if kind == "int[]" else "0"))
            types.setdefault(rtype, []).append(f"    public static {'final ' if kind == 'int' else ''}{kind} {name} = {value};")
        body = "".join(f"  public static final class {t} {{\n" + "\n".join(lines) + "\n  }\n" for t, lines in types.items())
        path = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w", encoding="utf-8").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
    sources = glob.glob(os.path.join(gen, "**", "*.java"), recursive=True)
    r = subprocess.run(["javac", "--release", "17", "-nowarn", "-d", CLASSES] + sources, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prepare: javac of R failed")
    print(f"prepare: R for the app and {len(done) - 1} library packages")


VIEW_PACKAGES = {"View": "android.view", "ViewStub": "android.view", "SurfaceView": "android.view",
                 "TextureView": "android.view", "WebView": "android.webkit"}
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"


def camel(name):
    return re.sub(r"_([a-zA-Z0-9])", lambda m: m.group(1).upper(), name)


def binding_name(layout):
    return "".join(part[:1].upper() + part[1:] for part in layout.split("_")) + "Binding"


def view_type(tag):
    if "." in tag:
        return tag
    return VIEW_PACKAGES.get(tag, "android.widget") + "." + tag


def view_bindings():
    """ViewBinding classes, as the Android build generates them, for the layouts without one."""
    import xml.etree.ElementTree as ET
    package = APP_PACKAGE + ".databinding"
    have = {os.path.basename(p)[:-5] for p in glob.glob(os.path.join(APP_SRC_ROOT, "databinding", "*.java"))}
    out = os.path.join(OUT_SRC, *package.split("."))
    os.makedirs(out, exist_ok=True)
    for path in sorted(glob.glob(os.path.join(BASE, "src/main/res/layout/*.xml"))):
        layout = os.path.basename(path)[:-4]
        name = binding_name(layout)
        if name in have:
            continue
        root = ET.parse(path).getroot()
        fields = {}
        for element in root.iter():
            vid = element.get(ANDROID_NS + "id", "")
            if not vid.startswith("@+id/") and not vid.startswith("@id/"):
                continue
            field = camel(vid.split("/", 1)[1])
            if field in fields:
                continue
            if element.tag == "include":
                included = element.get("layout").split("/", 1)[1]
                fields[field] = (binding_name(included), f"{binding_name(included)}.bind(rootView.findViewById(R.id.{vid.split('/', 1)[1]}))")
            else:
                jtype = view_type(element.get("class") if element.tag == "view" else element.tag)
                fields[field] = (jtype, f"({jtype}) rootView.findViewById(R.id.{vid.split('/', 1)[1]})")
        root_type = view_type(root.tag)
        decl = "".join(f"  public final {t} {f};\n" for f, (t, _) in fields.items())
        params = "".join(f", {t} {f}" for f, (t, _) in fields.items())
        assign = "".join(f"    this.{f} = {f};\n" for f in fields)
        args = "".join(f",\n        {e}" for _, e in fields.values())
        java = f"""// Generated by build/prepare_android.py from res/layout/{layout}.xml.
package {package};

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import {APP_PACKAGE}.R;

public final class {name} implements ViewBinding {{
  private final {root_type} rootView;
{decl}
  private {name}({root_type} rootView{params}) {{
    this.rootView = rootView;
{assign}  }}

  @Override
  public {root_type} getRoot() {{
    return rootView;
  }}

  public static {name} inflate(LayoutInflater inflater) {{
    return inflate(inflater, null, false);
  }}

  public static {name} inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{
    View root = inflater.inflate(R.layout.{layout}, parent, false);
    if (attachToParent) {{
      parent.addView(root);
    }}
    return bind(root);
  }}

  public static {name} bind(View rootView) {{
    return new {name}(({root_type}) rootView{args});
  }}
}}
"""
        open(os.path.join(out, name + ".java"), "w", encoding="utf-8").write(java)


def test_config():
    out = os.path.join(TARGET, "generated-test-resources", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(BASE, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={os.path.join(ANDROID, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    copy_sources()
    view_bindings()
    libraries = unpack_aars()
    for library in libraries:
        if os.path.isdir(os.path.join(library, "res")):
            sanitize(os.path.join(library, "res"))
    library_r(libraries, aapt(libraries))
    test_config()
