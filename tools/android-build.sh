#!/usr/bin/env bash
# Run by the pom before compiling (the build runs no annotation processor and no Android Gradle plugin):
# 1. unpacks the classes of the AARs: main ones into target/classes, test-only ones into target/test-classes;
# 2. builds src/main/res and the libraries' resources with Debian's aapt into target/resources.ap_, with the
#    ids of the committed R.java pinned by a public.xml made from it, and makes the libraries' R classes;
# 3. fails when aapt's id for a resource differs from R.java's.
set -euo pipefail
t=target
x=$t/aar/x
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$x" "$t/generated-sources/aapt"
mkdir -p "$x/res" "$x/public/values" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"

packages=()
for aar in "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$x/$name
  unzip -qo "$aar" classes.jar 'libs/*.jar' AndroidManifest.xml R.txt 'res/*' -d "$dir" 2>/dev/null || true
  out=$t/test-classes
  [ -e "$t/aar/main/$name.aar" ] && out=$t/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ "$out" = "$t/classes" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -d "$dir/res" ]; then
      # aapt 10 reads neither <id name=.../> nor attributes newer than its framework (android:lStar).
      find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/ android:lStar="[^"]*"//g' -e '/<item name="android:lStar">/d' {} +
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i '/<attr name="android:lStar"/d' {} +
      echo "-S $dir/res" >> "$x/res-dirs"
    fi
  fi
done

aapt_package() {
  # shellcheck disable=SC2046
  aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "$@" $(cat "$x/res-dirs") \
    --auto-add-overlay -I "$fw" --non-constant-id --extra-packages "$(IFS=:; echo "${packages[*]}")"
}

# First pass: which names do the resources define?
mkdir -p "$x/gen0"
aapt_package -J "$x/gen0" --output-text-symbols "$x"
# public.xml: R.java's id for every name that the resources define.
python3 - "$x/R.txt" src/main/java/com/synovex/mobile/R.java "$x/public/values/public.xml" <<'PY'
import re, sys
defined = {(l.split()[1], l.split()[2]) for l in open(sys.argv[1]) if l.split()[1] != "styleable"}
out = ['<resources>']
kind = None
for line in open(sys.argv[2]):
    m = re.search(r'class (\w+) \{', line)
    if m: kind = m.group(1)
    m = re.search(r'int (\w+) = (\d+);', line)
    if m and (kind, m.group(1)) in defined:
        name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
        out.append(f'  <public type="{kind}" name="{name}" id="0x{int(m.group(2)):08x}"/>')
open(sys.argv[3], 'w').write('\n'.join(out + ['</resources>', '']))
PY
aapt_package -S "$x/public" -J "$t/generated-sources/aapt" -F "$t/resources.ap_"

# The committed R.java is the app's R: check aapt's ids against it, then drop aapt's copy.
gen=$t/generated-sources/aapt/com/synovex/mobile/R.java
python3 - "$gen" src/main/java/com/synovex/mobile/R.java <<'PY'
import re, sys
def ids(path, pat):
    out, kind = {}, None
    for line in open(path):
        m = re.search(r'class (\w+) \{', line)
        if m: kind = m.group(1)
        for name, value in re.findall(pat, line):
            out[(kind, name)] = int(value, 0)
    return out
made = ids(sys.argv[1], r'int (\w+)=(0x[0-9a-f]+);')
kept = ids(sys.argv[2], r'int (\w+) = (\d+);')
bad = [f'{k}.{n}: R.java {v:#x}, aapt {made[(k, n)]:#x}' for (k, n), v in kept.items() if (k, n) in made and made[(k, n)] != v]
if bad:
    sys.exit('resource ids differ from R.java:\n' + '\n'.join(bad))
PY
rm "$gen"
