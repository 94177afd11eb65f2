#!/usr/bin/env python3
"""Writes src/main/AndroidManifest.xml: every activity in the build (not in build/out-of-build.txt), each with the
intent actions the code starts it by (string literals "com.dramerio....<ClassName>"), plus the application and the
launcher. Run after build/out_of_build.py: python3 build/gen_manifest.py"""
import os, re
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
out = set()
if os.path.exists('build/out-of-build.txt'):
    out = {l.split('\t')[0] for l in open('build/out-of-build.txt', encoding='utf-8')}
ACTIVITY_BASES = {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity', 'ListActivity'}
classes = {}   # fqcn -> (superclass simple name, abstract)
texts = []
for root in ('src/main/java', 'stubs/java'):
    for d, _, fs in os.walk(root):
        for f in fs:
            path = os.path.join(d, f)
            if not f.endswith(('.java', '.kt')) or path in out:
                continue
            src = open(path, encoding='utf-8', errors='replace').read()
            texts.append(src)
            pkg = re.search(r'^package\s+([\w.]+)', src, re.M)
            name = f.rsplit('.', 1)[0]
            if f.endswith('.java'):
                m = re.search(r'^public\s+(abstract\s+)?class\s+' + name + r'\b(?:<[^{]*?>)?\s+extends\s+([\w.]+)', src, re.M)
            else:
                m = re.search(r'^(?:open\s+|abstract\s+)*class\s+' + name + r'\b[^:{]*:\s*([\w.]+)\(', src, re.M)
                m = m and re.match(r'(abstract\s+)?(.*)', ('abstract ' if re.search(r'^abstract\s+class\s+' + name, src, re.M) else '') + m.group(1))
            if pkg and m:
                classes[pkg.group(1) + '.' + name] = (m.group(2).split('.')[-1], bool(m.group(1)))
by_simple = {}
for fq in classes:
    by_simple.setdefault(fq.rsplit('.', 1)[1], []).append(fq)
def is_activity(fq, seen=()):
    sup = classes[fq][0]
    if sup in ACTIVITY_BASES:
        return True
    return any(is_activity(c, seen + (fq,)) for c in by_simple.get(sup, []) if c not in seen)
activities = sorted(fq for fq in classes if not classes[fq][1] and is_activity(fq))
# actions whose screen stands under another name in this build
ALIASES = {'com.dramerio.evaluation.activity.EvaluationDetailInfoActivity': 'EvaluationDetailInfoNewActivity',
           'com.dramerio.model.message.activity.MessageKeyPersonActivity': 'MessageKeyPersonDetailActivity',
           'com.dramerio.view.activity.action.StorePlayerFourActivity': 'PlayerFourActivity'}
actions = {}
for lit in sorted(set(re.findall(r'"(com\.dramerio\.[\w.]+)"', '\n'.join(texts)))):
    cands = [a for a in activities if a.rsplit('.', 1)[1] == ALIASES.get(lit, lit.rsplit('.', 1)[1])]
    if len(cands) > 1:
        cands = [a for a in cands if a == lit] or cands[:1]
    for a in cands:
        actions.setdefault(a, []).append(lit)
LAUNCHER = 'com.dramerio.huidian.activity.MainActivity'
# activities that lay themselves out again on a turn of the screen (onConfigurationChanged) instead of restarting
CONFIG_CHANGES = {'com.dramerio.view.activity.StorePlayerActivity': 'orientation|screenSize|keyboardHidden'}
lines = []
for a in activities:
    filters = ''
    if a == LAUNCHER:
        filters += ('\n            <intent-filter>\n                <action android:name="android.intent.action.MAIN" />'
                    '\n                <category android:name="android.intent.category.LAUNCHER" />\n            </intent-filter>')
    for act in actions.get(a, []):
        filters += (f'\n            <intent-filter>\n                <action android:name="{act}" />'
                    '\n                <category android:name="android.intent.category.DEFAULT" />\n            </intent-filter>')
    cc = f' android:configChanges="{CONFIG_CHANGES[a]}"' if a in CONFIG_CHANGES else ''
    if filters:
        lines.append(f'        <activity android:name="{a}"{cc} android:exported="true">{filters}\n        </activity>')
    else:
        lines.append(f'        <activity android:name="{a}"{cc} />')
manifest = f'''<?xml version="1.0" encoding="utf-8"?>
<!-- Written by build/gen_manifest.py from the activities in the build. -->
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="com.dramerio.huidian" android:versionCode="1" android:versionName="1.0">
    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />
    <uses-permission android:name="android.permission.INTERNET" />
    <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
    <uses-permission android:name="android.permission.READ_PHONE_STATE" />
    <uses-permission android:name="android.permission.CAMERA" />
    <uses-permission android:name="android.permission.RECORD_AUDIO" />
    <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE" />
    <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE" />
    <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />
    <application
        android:name="com.dramerio.huidian.application.NewApplication"
        android:label="@string/app_name"
        android:icon="@mipmap/ic_launcher"
        android:usesCleartextTraffic="true"
        android:theme="@style/Theme.AppCompat.Light.NoActionBar">
{chr(10).join(lines)}
        <!-- the push SDK's receiver (com.dramerio.view.alipush): the SDK hands pushes and notification events to it -->
        <receiver android:name="com.dramerio.view.alipush.MyMessageReceiver" android:exported="false">
            <intent-filter><action android:name="com.alibaba.push2.action.NOTIFICATION_OPENED" /></intent-filter>
            <intent-filter><action android:name="com.alibaba.push2.action.NOTIFICATION_REMOVED" /></intent-filter>
            <intent-filter><action android:name="com.alibaba.sdk.android.push.RECEIVE" /></intent-filter>
        </receiver>
    </application>
</manifest>
'''
open('src/main/AndroidManifest.xml', 'w').write(manifest)
print(f'{len(activities)} activities, {sum(len(v) for v in actions.values())} actions')
