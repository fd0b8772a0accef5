// Run by gmavenplus-plugin (goal execute) in the 'initialize' phase, before anything compiles.
//  1. Every resolved dependency of type 'aar' (compile, runtime, provided and test scope,
//     transitive ones too) is unpacked once to target/aars/<groupId>__<artifactId>/, and the
//     Maven artifact is re-pointed at its classes.jar and marked "added to class path".
//     From then on kapt, kotlinc, javac and surefire all see the AAR classes like a jar.
//     Jars inside an AAR's libs/ folder are added as extra class path artifacts.
//     While unpacking: aapt2-only '<id name=..>' values are rewritten for aapt 1, and
//     non-androidx AARs still compiled against android.support are remapped to androidx (ASM).
//  2. aapt (Debian's aapt 10) compiles src/main/res + every compile/runtime AAR's res/
//     (as overlays, app first), the manifest and all assets into target/resources.ap_, and
//     writes R.java for the app package; every library package whose R class is referenced
//     from AAR bytecode gets a thin R whose inner classes extend the app's (or, with
//     -Dandroid.thinLibraryR=false, a full copy via aapt --extra-packages).
//  3. Writes com/android/tools/test_config.properties (read by Robolectric) into
//     target/generated-test-resources/android, added as a test resource folder.
// Always run through the lifecycle (mvn test / package); 'mvn surefire:test' alone skips this.
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper

// -Dname=value on the command line wins over <properties> in the pom
def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aars')
String aaptExe = props.getProperty('aapt.executable', 'aapt')
String frameworkApk = props.getProperty('aapt.framework', '/usr/share/android-framework-res/framework-res.apk')
File manifest = new File(base, props.getProperty('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(base, props.getProperty('android.res', 'src/main/res'))
File appAssets = new File(base, props.getProperty('android.assets', 'src/main/assets'))
File rDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
File testCfgDir = new File(target, 'generated-test-resources/android')

def classpathHandler = new DefaultArtifactHandler('aar')
classpathHandler.extension = 'aar'
classpathHandler.language = 'java'
classpathHandler.addedToClasspath = true

String manifestPackage(File f) {
    def dbf = DocumentBuilderFactory.newInstance()
    return dbf.newDocumentBuilder().parse(f).documentElement.getAttribute('package')
}

void unzip(File zip, File dir) {
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } }
        }
    }
}

// AARs carry values written for aapt2; rewrite the few forms aapt 1 does not know.
void aapt1Compat(File res) {
    res.listFiles()?.findAll { it.directory && it.name.startsWith('values') }?.each { d ->
        d.listFiles().findAll { it.name.endsWith('.xml') }.each { f ->
            String valuesXml = f.getText('UTF-8')
            String aapt1Xml = valuesXml.replaceAll(/<id(\s+name=)/, '<item type="id"$1').replaceAll(/<\/id>/, '</item>')
            if (aapt1Xml != valuesXml) f.write(aapt1Xml, 'UTF-8')
        }
    }
}

// A tiny stand-in for AGP's Jetifier: some AARs (SmartRefreshLayout 2.x) are still compiled
// against the old support library. Rewrite their class references to androidx in place.
// Rules are prefixes of internal names, most specific first; extend the table when the build
// warns about an unmapped android/support name.
@groovy.transform.Field static final List<List<String>> JETIFY_RULES = [
    ['android/support/annotation/', 'androidx/annotation/'],
    ['android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'],
    ['android/support/v4/view/PagerAdapter', 'androidx/viewpager/widget/PagerAdapter'],
    ['android/support/v4/view/', 'androidx/core/view/'],
    ['android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'],
    ['android/support/v4/widget/SwipeRefreshLayout', 'androidx/swiperefreshlayout/widget/SwipeRefreshLayout'],
    ['android/support/v4/widget/DrawerLayout', 'androidx/drawerlayout/widget/DrawerLayout'],
    ['android/support/v4/widget/', 'androidx/core/widget/'],
    ['android/support/v4/content/LocalBroadcastManager', 'androidx/localbroadcastmanager/content/LocalBroadcastManager'],
    ['android/support/v4/content/', 'androidx/core/content/'],
    ['android/support/v4/app/DialogFragment', 'androidx/fragment/app/DialogFragment'],
    ['android/support/v4/app/ListFragment', 'androidx/fragment/app/ListFragment'],
    ['android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'],
    ['android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'],
    ['android/support/v4/app/NotificationCompat', 'androidx/core/app/NotificationCompat'],
    ['android/support/v4/app/NotificationManagerCompat', 'androidx/core/app/NotificationManagerCompat'],
    ['android/support/v4/graphics/', 'androidx/core/graphics/'],
    ['android/support/v4/text/', 'androidx/core/text/'],
    ['android/support/v4/util/ArrayMap', 'androidx/collection/ArrayMap'],
    ['android/support/v4/util/SimpleArrayMap', 'androidx/collection/SimpleArrayMap'],
    ['android/support/v4/util/LruCache', 'androidx/collection/LruCache'],
    ['android/support/v4/util/SparseArrayCompat', 'androidx/collection/SparseArrayCompat'],
    ['android/support/v4/util/', 'androidx/core/util/'],
    ['android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'],
    ['android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'],
    ['android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'],
    ['android/support/v7/widget/StaggeredGridLayoutManager', 'androidx/recyclerview/widget/StaggeredGridLayoutManager'],
    ['android/support/v7/widget/helper/ItemTouchHelper', 'androidx/recyclerview/widget/ItemTouchHelper'],
    ['android/support/v7/util/DiffUtil', 'androidx/recyclerview/widget/DiffUtil'],
    ['android/support/v7/widget/', 'androidx/appcompat/widget/'],
    ['android/support/v7/app/', 'androidx/appcompat/app/'],
    ['android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'],
    ['android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'],
    ['android/support/design/widget/CollapsingToolbarLayout', 'com/google/android/material/appbar/CollapsingToolbarLayout'],
    ['android/support/design/widget/TabLayout', 'com/google/android/material/tabs/TabLayout'],
]

void jetify(File jar, String name) {
    if (!jar.isFile()) return
    Map<String, byte[]> entries = new LinkedHashMap<>()
    new ZipFile(jar).withCloseable { z -> z.entries().each { e -> if (!e.directory) entries[e.name] = z.getInputStream(e).bytes } }
    Set<String> own = entries.keySet().findAll { it.endsWith('.class') }.collect { it - '.class' } as Set
    Set<String> unmapped = new TreeSet<>()
    boolean changed = false
    def remapper = new Remapper() {
        @Override String map(String internalName) {
            if (!internalName.startsWith('android/support/') || own.contains(internalName)) return internalName
            def rule = JETIFY_RULES.find { internalName.startsWith(it[0]) }
            if (rule == null) { unmapped << internalName; return internalName }
            changed = true
            return rule[1] + internalName.substring(rule[0].length())
        }
    }
    Map<String, byte[]> out = new LinkedHashMap<>()
    entries.each { n, bytes ->
        if (n.endsWith('.class') && new String(bytes, 'ISO-8859-1').contains('android/support/')) {
            def cw = new ClassWriter(0)
            new ClassReader(bytes).accept(new ClassRemapper(cw, remapper), 0)
            out[n] = cw.toByteArray()
        } else out[n] = bytes
    }
    if (unmapped) log.warn("jetify ${name}: no androidx mapping for ${unmapped}")
    if (!changed) return
    jar.withOutputStream { os ->
        def zos = new java.util.zip.ZipOutputStream(os)
        out.each { n, b -> zos.putNextEntry(new java.util.zip.ZipEntry(n)); zos.write(b); zos.closeEntry() }
        zos.close()
    }
    log.info("jetify: rewrote android.support references in ${name}")
}

// Packages whose R class some bytecode in this jar refers to (e.g. "androidx/appcompat/R$attr").
Set<String> referencedRPackages(File jar) {
    def found = new TreeSet<String>()
    if (!jar.isFile()) return found
    def pattern = ~/([A-Za-z_][A-Za-z0-9_]*(?:\/[A-Za-z_][A-Za-z0-9_]*)*)\/R\$[a-z]+/
    new ZipFile(jar).withCloseable { z ->
        z.entries().findAll { it.name.endsWith('.class') }.each { e ->
            String text = new String(z.getInputStream(e).bytes, 'ISO-8859-1')
            def m = pattern.matcher(text)
            while (m.find()) found << m.group(1).replace('/', '.')
        }
    }
    return found
}

// ---- 1. AARs onto the class path -------------------------------------------------------
def resourceAars = []          // unpacked dirs of compile/runtime AARs, in resolution order
def extraArtifacts = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File aar = a.file
    File dir = new File(aarRoot, "${a.groupId}__${a.artifactId}")
    File stamp = new File(dir, '.unpacked-from')
    if (!stamp.isFile() || stamp.text != aar.absolutePath) {
        dir.deleteDir()
        unzip(aar, dir)
        aapt1Compat(new File(dir, 'res'))
        if (!a.groupId.startsWith('androidx.')) jetify(new File(dir, 'classes.jar'), "${a.groupId}:${a.artifactId}")
        stamp.text = aar.absolutePath
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.isFile()) { classes = new File(dir, 'no-classes'); classes.mkdirs() }
    a.file = classes
    a.artifactHandler = classpathHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def libJar = new DefaultArtifact(a.groupId, a.artifactId + '__' + j.name.replace('.jar', ''),
                a.version, a.scope, 'jar', null, classpathHandler)
        libJar.file = j
        extraArtifacts << libJar
    }
    if (a.scope in ['compile', 'runtime']) resourceAars << dir
}
project.artifacts.addAll(extraArtifacts)
log.info("android-prepare: ${project.artifacts.count { it.type == 'aar' }} AARs put on the class path, ${resourceAars.size()} of them packaged")

// ---- 2. aapt: resources.ap_ + R.java ---------------------------------------------------
String appPackage = manifestPackage(manifest)
def rPackages = new TreeSet<String>()
def libPackages = [] as Set
resourceAars.each { dir ->
    File libManifest = new File(dir, 'AndroidManifest.xml')
    if (libManifest.isFile()) libPackages << manifestPackage(libManifest)
    File cache = new File(dir, '.r-packages')
    if (!cache.isFile()) cache.text = referencedRPackages(new File(dir, 'classes.jar')).join('\n')
    cache.text.readLines().findAll { it }.each { rPackages << it }
}
// Only packages that are library packages (or the app) get an R; that keeps out false hits.
rPackages.retainAll(libPackages)
rPackages.remove(appPackage)
// Packages of this project's own sources that read resources through their own R (rxui)
props.getProperty('android.extraRPackages', '').split(',').findAll { it }.each { rPackages << it }

rDir.deleteDir(); rDir.mkdirs()
def cmd = [aaptExe, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path,
           '-I', frameworkApk,
           '-J', rDir.path,
           '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resourceAars.each { dir -> File libRes = new File(dir, 'res'); if (libRes.isDirectory()) cmd += ['-S', libRes.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
resourceAars.each { dir -> File libAssets = new File(dir, 'assets'); if (libAssets.isDirectory()) cmd += ['-A', libAssets.path] }
boolean thinR = props.getProperty('android.thinLibraryR', 'true').toBoolean()
if (rPackages && !thinR) cmd += ['--extra-packages', rPackages.join(':')]
new File(target, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
log.info("android-prepare: aapt with ${resourceAars.size()} AAR res folders, R for ${appPackage} + ${rPackages.size()} library packages")
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def output = proc.inputStream.text
int rc = proc.waitFor()
output.readLines().findAll { it.trim() }.each { log.info('aapt: ' + it) }
if (rc != 0) throw new RuntimeException("aapt failed with exit code ${rc} (command in target/aapt-command.txt)")
if (rPackages && thinR) {
    // Library R classes as thin subclasses of the app's R inner classes: library bytecode does
    // getstatic androidx/appcompat/R$attr.x, which the JVM resolves through the superclass.
    // Saves compiling one full copy of R per library package (35 MB of source here).
    File appR = new File(rDir, appPackage.replace('.', '/') + '/R.java')
    String appRText = appR.getText('UTF-8').replace('public static final class ', 'public static class ')
    appR.write(appRText, 'UTF-8')
    def kinds = (appRText =~ /public static class (\w+) \{/).collect { it[1] }
    rPackages.each { pkg ->
        File f = new File(rDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.write("package ${pkg};\n\n/** Generated: resolves to ${appPackage}.R. */\npublic final class R {\n    private R() {}\n" +
                kinds.collect { k -> "    public static final class ${k} extends ${appPackage}.R.${k} {}\n" }.join('') + "}\n", 'UTF-8')
    }
}
project.addCompileSourceRoot(rDir.path)
// stand-ins for outside code and the stand-in server: an extra source root
project.addCompileSourceRoot(new File(base, 'stubs').path)

// ---- 3. Robolectric build-system config --------------------------------------------------
File cfg = new File(testCfgDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def testConfig = new Properties()
testConfig.setProperty('android_merged_manifest', manifest.absolutePath)
testConfig.setProperty('android_resource_apk', apk.absolutePath)
testConfig.setProperty('android_custom_package', appPackage)
cfg.withWriter('UTF-8') { w -> testConfig.store(w, 'generated by build/android-prepare.groovy') }
def testResource = new org.apache.maven.model.Resource()
testResource.directory = testCfgDir.path
project.addTestResource(testResource)
