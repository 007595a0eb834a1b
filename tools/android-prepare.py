#!/usr/bin/env python3
"""Android build steps Maven has no plugin for; run by exec-maven-plugin in
generate-sources (see pom.xml), after maven-dependency-plugin has copied the
AARs to target/aars/main (compile/runtime scope) and target/aars/all (test).

 1. unpack each AAR to target/android/aars/<name>/
 2. put the classes of main AARs into target/classes and of test-only AARs
    into target/test-classes (Maven never puts an AAR on a class path)
 3. merge the library manifests into the app manifest (a minimal merger)
 4. compile all resources with Debian's aapt2 and link them against Debian's
    framework-res.apk (API 29) plus a small "top-up" apk carrying the public
    framework resources added in API 30..35, with their real ids taken from
    android-all's android.R (Debian's aapt2 cannot read API 35's arsc)
    -> target/android/resources.ap_ (the resource apk Robolectric loads)
    -> R.java for the app and for every AAR package that has resources, all
       with the same final ids (target/generated-sources/android-r)
 5. write com/android/tools/test_config.properties for Robolectric
 6. lay out target/app-src (src/main/java and stubs/ but stubs/robolectric) and
    target/test-src (src/test/java and stubs/robolectric): symbolic links to every source file
    but the ones README.md lists under "Files left out of the build"

usage: android-prepare.py <basedir> <builddir> <android-all.jar>
env:   FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk)
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ANDROID_NS = 'http://schemas.android.com/apk/res/android'
TOOLS_NS = 'http://schemas.android.com/tools'
A = '{%s}' % ANDROID_NS
ET.register_namespace('android', ANDROID_NS)
ET.register_namespace('tools', TOOLS_NS)

basedir, build, android_all = sys.argv[1:4]
FRAMEWORK_RES = os.environ.get('FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
OUT = os.path.join(build, 'android')
AARS = os.path.join(OUT, 'aars')
GEN = os.path.join(build, 'generated-sources', 'android-r')
GEN_TEST = os.path.join(build, 'generated-test-sources', 'android-r')
CLASSES = os.path.join(build, 'classes')
TEST_CLASSES = os.path.join(build, 'test-classes')
MANIFEST = os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(basedir, 'src', 'main', 'res')
ASSETS = os.path.join(basedir, 'src', 'main', 'assets')


def log(msg):
    print('[android-prepare] ' + msg, flush=True)


def run(cmd, **kw):
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True, **kw)
    if r.returncode != 0:
        sys.exit('[android-prepare] FAILED: %s\n%s' % (' '.join(cmd), r.stdout))
    return r.stdout


for tool in ('aapt', 'aapt2'):
    if not shutil.which(tool):
        sys.exit(f'[android-prepare] {tool} not found: apt-get install aapt android-framework-res')
if not os.path.isfile(FRAMEWORK_RES):
    sys.exit(f'[android-prepare] {FRAMEWORK_RES} missing: apt-get install android-framework-res')


# ------------------------------------------------------------ 1+2. AARs
def stamp_ok(stamp, key):
    return os.path.exists(stamp) and open(stamp).read() == key


def unpack(aar, dest_classes):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(AARS, name)
    stamp = os.path.join(d, '.stamp')
    key = '%s %d %d %s' % (aar, os.path.getsize(aar), os.path.getmtime(aar), dest_classes)
    if stamp_ok(stamp, key) and all(os.path.exists(p) for p in open(stamp + '.sentinels').read().split('\n') if p):
        return d
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
    with zipfile.ZipFile(aar) as z:
        z.extractall(d, [n for n in z.namelist() if n in ('classes.jar', 'R.txt', 'AndroidManifest.xml')
                         or n.startswith(('res/', 'assets/', 'libs/'))])
    sentinels = []
    for jar in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs', '*.jar'))):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                names = [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF']
                z.extractall(dest_classes, names)
                sentinels += [os.path.join(dest_classes, n) for n in names if n.endswith('.class')][:1]
    open(stamp + '.sentinels', 'w').write('\n'.join(sentinels))
    open(stamp, 'w').write(key)
    return d


main_aars = sorted(glob.glob(os.path.join(build, 'aars', 'main', '*.aar')))
main_names = {os.path.basename(p) for p in main_aars}
test_aars = sorted(p for p in glob.glob(os.path.join(build, 'aars', 'all', '*.aar'))
                   if os.path.basename(p) not in main_names)
os.makedirs(AARS, exist_ok=True)
main_dirs = [unpack(p, CLASSES) for p in main_aars]
test_dirs = [unpack(p, TEST_CLASSES) for p in test_aars]
log(f'{len(main_dirs)} main AARs -> {CLASSES}; {len(test_dirs)} test-only AARs -> {TEST_CLASSES}')


def aar_package(d):
    return ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package')


# ------------------------------------------------------------ 3. manifest
app_tree = ET.parse(MANIFEST)
app = app_tree.getroot()
app_pkg = app.get('package')
app_application = app.find('application')
if app_application is None:
    app_application = ET.SubElement(app, 'application')


def qualify(name, pkg):
    return pkg + name if name and name.startswith('.') else name


def clean(el, pkg):
    for k in list(el.attrib):
        if k.startswith('{%s}' % TOOLS_NS):
            del el.attrib[k]
        else:
            v = el.attrib[k].replace('${applicationId}', app_pkg)
            if k == A + 'name' and el.tag in ('activity', 'activity-alias', 'service', 'receiver', 'provider'):
                v = qualify(v, pkg)
            el.attrib[k] = v
    for c in el:
        clean(c, pkg)
    return el


def find_named(parent, tag, name):
    for c in parent.findall(tag):
        if qualify(c.get(A + 'name'), app_pkg) == name:
            return c
    return None


def merge_children(dst, src):
    for c in src:
        n = c.get(A + 'name')
        if n is None or find_named(dst, c.tag, n) is None:
            dst.append(c)


for d in main_dirs + test_dirs:
    lib = ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot()
    pkg = lib.get('package')
    clean(lib, pkg)
    for c in lib:
        if c.tag in ('uses-permission', 'permission', 'uses-feature') and \
                find_named(app, c.tag, c.get(A + 'name')) is None:
            app.insert(list(app).index(app_application), c)
    la = lib.find('application')
    if la is None:
        continue
    for k, v in la.attrib.items():
        app_application.attrib.setdefault(k, v)
    for c in la:
        existing = find_named(app_application, c.tag, c.get(A + 'name'))
        if existing is None:
            app_application.append(c)
        else:
            merge_children(existing, c)
os.makedirs(OUT, exist_ok=True)
merged_manifest = os.path.join(OUT, 'AndroidManifest.xml')
app_tree.write(merged_manifest, encoding='utf-8', xml_declaration=True)


# ------------------------------------------------------------ 4a. framework top-up
def framework_top_up():
    """Build an apk of package 'android' (id 0x01) declaring every public
    framework resource of android-all's android.R that API 29's
    framework-res.apk lacks, with its real id."""
    key = hashlib.sha1(('%s %d %s' % (android_all, os.path.getsize(android_all), FRAMEWORK_RES)).encode()).hexdigest()
    d = os.path.join(OUT, 'framework-top-up')
    apk = os.path.join(d, 'top-up.apk')
    if stamp_ok(os.path.join(d, '.stamp'), key):
        return apk
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    have = set()
    for m in re.finditer(r'resource 0x[0-9a-f]+ ([a-z]+)/(\S+)', run(['aapt2', 'dump', 'resources', FRAMEWORK_RES])):
        have.add((m.group(1), m.group(2).replace('.', '_')))
    types = ['attr', 'id', 'string', 'dimen', 'color', 'integer', 'bool', 'style', 'drawable']
    javap = run(['javap', '-constants', '-cp', android_all] + ['android.R$' + t for t in types])
    values, publics = [], []
    cur = None
    for line in javap.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            cur = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if not m or cur is None or (cur, m.group(1)) in have:
            continue
        name, rid = m.group(1), int(m.group(2)) & 0xffffffff
        if cur == 'style':
            name = name.replace('_', '.')
        values.append({
            'attr': f'<attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
            'id': f'<item type="id" name="{name}"/>',
            'string': f'<string name="{name}">{name}</string>',
            'dimen': f'<dimen name="{name}">0dp</dimen>',
            'color': f'<color name="{name}">#00000000</color>',
            'integer': f'<integer name="{name}">0</integer>',
            'bool': f'<bool name="{name}">false</bool>',
            'style': f'<style name="{name}"/>',
            'drawable': f'<drawable name="{name}">#00000000</drawable>',
        }[cur])
        publics.append(f'<public type="{cur}" name="{name}" id="0x{rid:08x}"/>')
    with open(os.path.join(d, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(values + publics) + '\n</resources>\n')
    with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="%s" package="android"/>\n' % ANDROID_NS)
    # aapt (v1) -x gives package id 0x01; aapt2 refuses that id
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
         '-S', os.path.join(d, 'res'), '-F', apk])
    open(os.path.join(d, '.stamp'), 'w').write(key)
    log(f'framework top-up: {len(publics)} resources newer than {os.path.basename(FRAMEWORK_RES)}')
    return apk


top_up = framework_top_up()


# ------------------------------------------------------------ 4b. aapt2
def compile_res(name, res_dir):
    flat = os.path.join(OUT, 'flat', name + '.zip')
    files = sorted(glob.glob(os.path.join(res_dir, '**', '*'), recursive=True))
    key = hashlib.sha1(''.join('%s%d%d' % (f, os.path.getsize(f), os.path.getmtime(f))
                               for f in files if os.path.isfile(f)).encode()).hexdigest()
    if not stamp_ok(flat + '.stamp', key):
        os.makedirs(os.path.dirname(flat), exist_ok=True)
        run(['aapt2', 'compile', '--dir', res_dir, '-o', flat])
        open(flat + '.stamp', 'w').write(key)
    return flat


flats, r_packages, assets = [], [], []
test_only_packages = {aar_package(d) for d in test_dirs} - {aar_package(d) for d in main_dirs}
for d in main_dirs + test_dirs:
    res = os.path.join(d, 'res')
    if os.path.isdir(res) and os.listdir(res):
        flats.append(compile_res(os.path.basename(d), res))
    rtxt = os.path.join(d, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        r_packages.append((aar_package(d), rtxt))
    if os.path.isdir(os.path.join(d, 'assets')):
        assets.append(os.path.join(d, 'assets'))
if os.path.isdir(RES):
    flats.append(compile_res('app', RES))  # last overlay wins: app overrides libraries
if os.path.isdir(ASSETS):
    assets.insert(0, ASSETS)

shutil.rmtree(GEN, ignore_errors=True)
shutil.rmtree(GEN_TEST, ignore_errors=True)
os.makedirs(GEN)
os.makedirs(GEN_TEST)
apk = os.path.join(OUT, 'resources.ap_')
cmd = ['aapt2', 'link', '-o', apk, '-I', FRAMEWORK_RES, '-I', top_up,
       '--manifest', merged_manifest, '--auto-add-overlay', '--java', GEN]
extra = sorted({p for p, _ in r_packages if p != app_pkg})
if extra:
    cmd += ['--extra-packages', ':'.join(extra)]
for a in assets:
    cmd += ['-A', a]
for f in flats:
    cmd += ['-R', f]
run(cmd)

# R classes of test-only libraries belong to the test sources
for pkg in test_only_packages & set(extra):
    src = os.path.join(GEN, *pkg.split('.'), 'R.java')
    dst = os.path.join(GEN_TEST, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.move(src, dst)

# every symbol a library's R.txt promises must exist in the generated R
missing = []
for pkg, rtxt in r_packages:
    rj = open(os.path.join(GEN_TEST if pkg in test_only_packages else GEN, *pkg.split('.'), 'R.java')).read()
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3 and not re.search(r'\b%s\b' % re.escape(parts[2]), rj):
            missing.append(f'{pkg}.R.{parts[1]}.{parts[2]}')
if missing:
    log('WARNING: %d R symbols promised by R.txt files are missing: %s' % (len(missing), ', '.join(missing[:20])))
log(f'resources.ap_ + R classes for {app_pkg} and {len(extra)} library packages')

# ------------------------------------------------------------ 5. Robolectric
# android-all for robolectric.offline=true / robolectric.dependency.dir
deps = os.path.join(build, 'robolectric-deps')
os.makedirs(deps, exist_ok=True)
link = os.path.join(deps, os.path.basename(android_all))
if not os.path.exists(link):
    os.symlink(android_all, link)
cfg_dir = os.path.join(TEST_CLASSES, 'com', 'android', 'tools')
os.makedirs(cfg_dir, exist_ok=True)
with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
            % (merged_manifest, apk, app_pkg))

# ------------------------------------------------------------ 6. source sets
readme = open(os.path.join(basedir, 'README.md')).read()
left_out = set(re.findall(r'^- `([^`]+)`', readme.split('## Files left out of the build', 1)[1].split('\n## ', 1)[0], re.M))


def source_set(dest, tops, skip=()):
    shutil.rmtree(dest, ignore_errors=True)
    count = 0
    for top in tops:
        for f in glob.glob(os.path.join(basedir, top, '**', '*.*'), recursive=True):
            rel = os.path.relpath(f, basedir)
            if rel in left_out or rel.startswith(skip) or not f.endswith(('.java', '.kt')):
                continue
            dst = os.path.join(dest, os.path.relpath(f, os.path.join(basedir, top)))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(f, dst)
            count += 1
    return count


count = source_set(os.path.join(build, 'app-src'), ('src/main/java', 'stubs'), ('stubs/robolectric/',))
tests = source_set(os.path.join(build, 'test-src'), ('src/test/java', 'stubs/robolectric'))
log(f'{count} source files and {tests} test files in the build, {len(left_out)} left out (README.md)')
