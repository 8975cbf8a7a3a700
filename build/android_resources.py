#!/usr/bin/env python3
"""Android resource step of the Maven build (pom.xml runs it at generate-sources, from the project root).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar/{main,test} (again only when the AAR changed):
   its classes.jar and libs/*.jar go into target/classes (test-only AARs: target/test-classes), its res/ is given to
   aapt, after two rewrites of values*.xml that Debian's aapt 10 needs.
2. Removes the project's own .class files from target/classes and test-classes, so that a source that is now
   excluded (or deleted) leaves no class behind.
3. Writes target/generated-res/values/public.xml: every resource that src/main/res defines and that a committed
   src/main/java/**/R.java names gets that R.java's id (ids.xml declares the pinned ids that layouts only give as @+id/).
4. Runs aapt: R.java of the manifest package and of every AAR package -> target/generated-sources/r,
   binary resources -> target/resources.ap_ (Robolectric reads it, see src/test/resources/com/android/tools/).
"""
import hashlib
import os
import re
import shutil
import struct
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
TARGET = 'target'
AAR_DIR = os.path.join(TARGET, 'aar')
EXPLODED = os.path.join(AAR_DIR, 'exploded')
RES = 'src/main/res'
# resources of the Baidu navigation stand-in in stubs/: aapt writes its R (com.baidu.navisdk.embed.R) from them
STUB_RES = 'stubs/res'
STUB_PACKAGE = 'com.baidu.navisdk.embed'
ASSETS = 'src/main/assets'
MANIFEST = 'src/main/AndroidManifest.xml'
GEN_RES = os.path.join(TARGET, 'generated-res')
GEN_R = os.path.join(TARGET, 'generated-sources', 'r')
AP_ = os.path.join(TARGET, 'resources.ap_')
FILE_TYPES = {'anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu', 'mipmap',
              'navigation', 'raw', 'transition', 'xml'}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'style': 'style', 'attr': 'attr', 'drawable': 'drawable', 'fraction': 'fraction', 'plurals': 'plurals',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array'}


def fail(message):
    print('[android_resources] ERROR: ' + message, file=sys.stderr)
    sys.exit(1)


# ---------------------------------------------------------------- 1. AARs

def rewrite_values(res_dir):
    """aapt 10 rejects <id name=.../> and <attr format=... name="android:..."/>; rewrite both."""
    for root, _, files in os.walk(res_dir):
        if not os.path.basename(root).startswith('values'):
            continue
        for f in files:
            path = os.path.join(root, f)
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            new = re.sub(r'<id\s+name=', '<item type="id" name=', text)
            new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
            new = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
            if new != text:
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(new)


def explode(aar):
    """Unpacks aar into target/aar/exploded/<name>/ unless it is unchanged; returns (folder, its digest)."""
    out = os.path.join(EXPLODED, os.path.basename(aar)[:-4])
    with open(aar, 'rb') as fh:
        digest = hashlib.sha1(fh.read()).hexdigest()
    stamp_file = os.path.join(out, '.stamp')
    if not (os.path.exists(stamp_file) and open(stamp_file).read() == digest):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, 'res')):
            rewrite_values(os.path.join(out, 'res'))
        with open(stamp_file, 'w') as fh:
            fh.write(digest)
    return out, digest


def aar_package(folder):
    m = re.search(r'package="([^"]+)"', open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1) if m else None


def unpack_classes(folder, dest, listing):
    """classes.jar and libs/*.jar of one exploded AAR -> dest; records the class files written."""
    jars = [os.path.join(folder, 'classes.jar')]
    libs = os.path.join(folder, 'libs')
    if os.path.isdir(libs):
        jars += sorted(os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar'))
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                # classes, and META-INF/*.kotlin_module (without it kotlinc finds no top-level functions)
                if entry.endswith('.class') and not entry.startswith('META-INF/') or entry.endswith('.kotlin_module'):
                    z.extract(entry, dest)
                    listing.add(entry)


def prepare_aars():
    """Returns (res dirs, packages) of all main AARs; keeps AAR classes in target/classes and test-classes."""
    main = sorted(f for f in os.listdir(os.path.join(AAR_DIR, 'main')) if f.endswith('.aar'))
    test_dir = os.path.join(AAR_DIR, 'test')
    test_only = sorted(f for f in (os.listdir(test_dir) if os.path.isdir(test_dir) else [])
                       if f.endswith('.aar') and f not in main)
    res_dirs, packages = [], []
    for group, aars, dest in (('main', main, os.path.join(TARGET, 'classes')),
                              ('test', test_only, os.path.join(TARGET, 'test-classes'))):
        list_file = os.path.join(AAR_DIR, 'classes-%s.txt' % group)
        exploded, digests = [], []
        for aar in aars:
            folder, digest = explode(os.path.join(AAR_DIR, group, aar))
            exploded.append(folder)
            digests.append(aar + ' ' + digest)
        # the list file starts with the AARs it was made from; their classes are unpacked again when that changes
        old = open(list_file).read().split('\n\n', 1) if os.path.exists(list_file) else ['', '']
        if old[0] != '\n'.join(digests) or not all(os.path.exists(os.path.join(dest, c)) for c in old[1].split()[:1]):
            for c in old[1].split():
                if os.path.exists(os.path.join(dest, c)):
                    os.remove(os.path.join(dest, c))
            listing = set()
            for folder in exploded:
                unpack_classes(folder, dest, listing)
            with open(list_file, 'w') as fh:
                fh.write('\n'.join(digests) + '\n\n' + '\n'.join(sorted(listing)))
        if group == 'main':
            for folder in exploded:
                res = os.path.join(folder, 'res')
                r_txt = os.path.join(folder, 'R.txt')
                has_res = os.path.isdir(res) and any(os.scandir(res))
                if has_res:
                    res_dirs.append(res)
                pkg = aar_package(folder)
                if pkg and (has_res or (os.path.exists(r_txt) and os.path.getsize(r_txt) > 0)) and pkg not in packages:
                    packages.append(pkg)
    return res_dirs, packages


# ---------------------------------------------------------------- 2. stale project classes

def remove_project_classes():
    for group, folder in (('main', 'classes'), ('test', 'test-classes')):
        dest = os.path.join(TARGET, folder)
        list_file = os.path.join(AAR_DIR, 'classes-%s.txt' % group)
        keep = set(open(list_file).read().split('\n\n', 1)[-1].split()) if os.path.exists(list_file) else set()
        for root, _, files in os.walk(dest):
            for f in files:
                if f.endswith('.class'):
                    rel = os.path.relpath(os.path.join(root, f), dest).replace(os.sep, '/')
                    if rel not in keep:
                        os.remove(os.path.join(root, f))


# ---------------------------------------------------------------- 3. public.xml from the committed R.java files

def committed_ids():
    """{(type, field name): id} from every src/main/java/**/R.java."""
    ids, where = {}, {}
    for root, _, files in os.walk('src/main/java'):
        if 'R.java' not in files:
            continue
        path = os.path.join(root, 'R.java')
        kind = None
        for line in open(path, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and kind and kind != 'styleable':
                key, value = (kind, m.group(1)), int(m.group(2), 0)
                if key in ids and ids[key] != value:
                    fail('%s/%s is 0x%08x in %s but 0x%08x in %s' % (kind, key[1], ids[key], where[key], value, path))
                ids[key], where[key] = value, path
    return ids


def defined_resources(res_dir):
    """{(type, name)} defined in res_dir, and the names of ids given as @+id/ in its XML files."""
    found, plus_ids = set(), set()
    if not os.path.isdir(res_dir):
        return found, plus_ids
    for folder in sorted(os.listdir(res_dir)):
        kind = folder.split('-')[0]
        for f in sorted(os.listdir(os.path.join(res_dir, folder))):
            path = os.path.join(res_dir, folder, f)
            if f.endswith('.xml'):
                plus_ids.update(re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()))
            if kind in FILE_TYPES:
                found.add((kind, f.split('.')[0]))
            elif kind == 'values' and f.endswith('.xml'):
                for el in ET.parse(path).getroot():
                    name = el.get('name')
                    if el.tag == 'item' and el.get('type'):
                        found.add((el.get('type'), name))
                    elif el.tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[el.tag], name))
                    elif el.tag == 'declare-styleable':
                        found.update(('attr', a.get('name')) for a in el.iter('attr')
                                     if not a.get('name').startswith('android:'))
    found.update(('id', i) for i in plus_ids)
    return found, plus_ids


def write_public_xml():
    """Returns [(type, name, id)] of the pinned resources, with the ids R.java gives them."""
    ids = committed_ids()
    found, plus_ids = defined_resources(RES)
    pinned, public, pinned_ids = [], [], []
    for kind, name in sorted(found):
        value = ids.get((kind, name.replace('.', '_')))
        if value is not None:
            pinned.append((kind, name, value))
            public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swap_id(value)))
            if kind == 'id' and name in plus_ids:
                pinned_ids.append('  <item type="id" name="%s"/>' % name)
    values = os.path.join(GEN_RES, 'values')
    os.makedirs(values, exist_ok=True)
    header = '<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by build/android_resources.py -->\n<resources>\n'
    for name, lines in (('public.xml', public), ('ids.xml', pinned_ids)):
        write_if_changed(os.path.join(values, name), header + '\n'.join(lines) + '\n</resources>\n')
    return pinned


def stage_navigation():
    """Debian's aapt has no navigation type: each res/navigation graph goes to aapt as generated-res/xml/<name>.xml,
    and a <item type="navigation"> of that name points at it, so R.navigation ids (pinned as R.java gives them)
    open the graph. aapt skips res/navigation itself (--ignore-assets)."""
    folder, items = os.path.join(RES, 'navigation'), []
    if os.path.isdir(folder):
        os.makedirs(os.path.join(GEN_RES, 'xml'), exist_ok=True)
        for f in sorted(os.listdir(folder)):
            name = f.split('.')[0]
            write_if_changed(os.path.join(GEN_RES, 'xml', f), open(os.path.join(folder, f), encoding='utf-8').read())
            items.append('  <item type="navigation" name="%s">@xml/%s</item>' % (name, name))
    write_if_changed(os.path.join(GEN_RES, 'values', 'navigation.xml'),
                     '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(items) + '\n</resources>\n')


def write_if_changed(path, text):
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
        with open(path, 'w', encoding='utf-8') as fh:
            fh.write(text)


# ---------------------------------------------------------------- 3b. attr type id

# The committed R.java files number resource types as aapt2 does (alphabetically: anim 0x01, attr 0x04), but Debian's
# aapt insists that attr is type 0x01 ("First type is not attr!"). So public.xml pins attr entries in type 0x01 and
# type-0x01 entries (anim) in type 0x04, and after aapt every id of the two types is swapped back in resources.arsc,
# in the compiled XML files and in the generated R sources. Both types keep their entry numbers, and sorted attr
# arrays stay sorted (all app attrs move together).
SWAP = (0x01, 0x04)
REFERENCE_TYPES = {0x01, 0x02, 0x07, 0x08}  # Res_value reference, attribute, dynamic reference, dynamic attribute


def swap_id(res_id):
    if res_id >> 24 == 0x7f and (res_id >> 16) & 0xff in SWAP:
        other = SWAP[1] if (res_id >> 16) & 0xff == SWAP[0] else SWAP[0]
        return (res_id & 0xff00ffff) | (other << 16)
    return res_id


def swap_u32(buf, pos):
    struct.pack_into('<I', buf, pos, swap_id(struct.unpack_from('<I', buf, pos)[0]))


def swap_value(buf, pos):
    """A Res_value (size u16, res0 u8, dataType u8, data u32) at pos."""
    if buf[pos + 3] in REFERENCE_TYPES:
        swap_u32(buf, pos + 4)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', buf, start)
        yield start, kind, header, size
        start += size


def swap_arsc(buf):
    _, table_header, table_size = struct.unpack_from('<HHI', buf, 0)
    for pkg, kind, header, size in chunks(buf, table_header, table_size):
        if kind != 0x0200:  # ResTable_package
            continue
        type_strings = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
        offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
        a, b = (offsets + 4 * (t - 1) for t in SWAP)  # type id t is named by typeStrings[t - 1]
        buf[a:a + 4], buf[b:b + 4] = buf[b:b + 4], buf[a:a + 4]
        for chunk, ckind, cheader, csize in chunks(buf, pkg + header, pkg + size):
            if ckind not in (0x0201, 0x0202):  # ResTable_type, ResTable_typeSpec
                continue
            if buf[chunk + 8] in SWAP:
                buf[chunk + 8] = SWAP[1] if buf[chunk + 8] == SWAP[0] else SWAP[0]
            if ckind == 0x0202:
                continue
            count, entries = struct.unpack_from('<II', buf, chunk + 12)
            for i in range(count):
                offset = struct.unpack_from('<I', buf, chunk + cheader + 4 * i)[0]
                if offset == 0xffffffff:
                    continue
                entry = chunk + entries + offset
                esize, eflags = struct.unpack_from('<HH', buf, entry)
                if eflags & 0x0001:  # complex: parent, then count maps of (name, Res_value)
                    swap_u32(buf, entry + 8)
                    for m in range(struct.unpack_from('<I', buf, entry + 12)[0]):
                        swap_u32(buf, entry + esize + 12 * m)
                        swap_value(buf, entry + esize + 12 * m + 4)
                else:
                    swap_value(buf, entry + esize)


def swap_xml(buf):
    for chunk, kind, header, size in chunks(buf, 8, len(buf)):
        if kind == 0x0180:  # resource map: attr ids of the attribute names
            for pos in range(chunk + 8, chunk + size, 4):
                swap_u32(buf, pos)
        elif kind == 0x0102:  # start element: attributes with their typed values
            ext = chunk + header
            start, attr_size, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + attr_size * i + 12)
        elif kind == 0x0104:  # CDATA
            swap_value(buf, chunk + header + 4)


def swap_types():
    """Applies SWAP to target/resources.ap_ and the R sources that aapt just wrote."""
    tmp = AP_ + '.tmp'
    with zipfile.ZipFile(AP_) as src, zipfile.ZipFile(tmp, 'w') as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == 'resources.arsc':
                swap_arsc(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                swap_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(tmp, AP_)
    for root, _, files in os.walk(GEN_R):
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'0x7f(0[14])([0-9a-f]{4})', lambda m: '0x%08x' % swap_id(int(m.group(0), 16)), text)
            with open(path, 'w', encoding='utf-8') as fh:
                fh.write(text)


# ---------------------------------------------------------------- 4. aapt

def run_aapt(res_dirs, packages):
    if not os.path.exists(FRAMEWORK_RES) or not shutil.which('aapt'):
        fail('needs Debian\'s aapt and android-framework-res: apt-get install -y aapt android-framework-res')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK_RES,
           '-J', GEN_R, '-F', AP_, '-S', GEN_RES,
           '--ignore-assets', '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!navigation']
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    # aapt runs again only when its command or one of its input files changed
    inputs = [MANIFEST] + [os.path.join(root, f) for d in [GEN_RES, RES, ASSETS] + res_dirs
                           for root, _, files in os.walk(d) for f in files]
    stamp = ' '.join(cmd) + '\n' + '\n'.join('%s %d %d' % (f, os.stat(f).st_size, os.stat(f).st_mtime_ns)
                                              for f in sorted(inputs))
    stamp_file = os.path.join(TARGET, 'aapt.stamp')
    if os.path.exists(AP_) and os.path.isdir(GEN_R) and os.path.exists(stamp_file) and open(stamp_file).read() == stamp:
        return
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        print(result.stdout + result.stderr, file=sys.stderr)
        fail('aapt failed (exit %d)' % result.returncode)
    swap_types()
    with open(stamp_file, 'w') as fh:
        fh.write(stamp)


def check_pinned(pinned):
    """Every pinned resource must have come out of aapt (and the type swap) with exactly the id R.java gives it."""
    dump = subprocess.run(['aapt', 'dump', 'resources', AP_], capture_output=True, text=True).stdout
    made = {(m.group(2), m.group(3)): m.group(1)
            for m in re.finditer(r'resource (0x[0-9a-f]+) [\w.]+:(\w+)/([\w.]+):', dump)}
    for kind, name, value in pinned:
        if made.get((kind, name)) != '0x%08x' % value:
            fail('%s/%s came out as %s, not 0x%08x as R.java says' % (kind, name, made.get((kind, name)), value))


def main():
    if not os.path.isdir(os.path.join(AAR_DIR, 'main')):
        fail('target/aar/main is missing: run this through Maven (mvn generate-sources)')
    res_dirs, packages = prepare_aars()
    if os.path.isdir(STUB_RES):
        res_dirs.append(STUB_RES)
        packages.append(STUB_PACKAGE)
    remove_project_classes()
    pinned = write_public_xml()
    stage_navigation()
    run_aapt(res_dirs, packages)
    check_pinned(pinned)
    print('[android_resources] %d AAR res folders, %d pinned project resources, R for %d packages -> %s, %s'
          % (len(res_dirs), len(pinned), len(packages) + 1, GEN_R, AP_))


if __name__ == '__main__':
    main()
