// Run by gmavenplus in phase initialize (see pom.xml):
// 1. installs Debian's aapt and framework resources when they are missing;
// 2. unpacks each resolved AAR and puts its classes.jar on the class paths;
// 3. stages src/main/java less the files listed in build/excluded.txt into target/staged-src;
// 4. compiles the resources with aapt (R for the app packages, small R classes for the libraries);
// 5. writes Robolectric's test_config.properties, and a hosts file for each test fork (its own loopback address).
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def fw = new File('/usr/share/android-framework-res/framework-res.apk')

def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd.join(' ')} failed:\n${out}")
    out
}

if (!new File('/usr/bin/aapt').exists() || !fw.exists()) {
    log.info('Installing aapt and android-framework-res from Debian')
    run(['bash', '-c', 'apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res'])
}

// --- AARs ---------------------------------------------------------------------------------------
def aarRoot = new File(target, 'aar')
def resDirs = []
def libPackages = new TreeSet<String>()
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
handler.language = 'java'

def rewriteRes = { File res ->
    res.eachDir { dir ->
        def m = dir.name =~ /-v(\d+)/
        if (m.find() && m.group(1).toInteger() >= 30) { dir.deleteDir(); return }
        dir.eachFile { f ->
            if (!f.name.endsWith('.xml')) return
            def text = f.getText('UTF-8')
            def orig = text
            if (dir.name.startsWith('values')) {
                text = text.replaceAll(/<id\s+name=/, '<item type="id" name=').replaceAll(/<\/id>/, '</item>')
                text = text.replaceAll(/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/, '$1')
                text = text.replaceAll(/<attr\s+format="[^"]*"\s+(name="android:)/, '<attr $1')
                text = text.replaceAll(/<dimen\s+name="([^"]+)">\s*([-0-9.]+%)\s*<\/dimen>/,
                        '<item type="dimen" format="fraction" name="$1">$2</item>')
            } else if (dir.name.startsWith('layout') || dir.name.startsWith('menu') || dir.name.startsWith('xml')) {
                text = text.replace('"@id/', '"@+id/')
            }
            if (text != orig) f.setText(text, 'UTF-8')
        }
    }
}

project.artifacts.each { a ->
    if (a.type != 'aar' || a.file == null || !a.file.name.endsWith('.aar')) return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
    if (!new File(dir, 'classes.jar').exists()) {
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { Files.copy(it, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
            }
        }
        if (!new File(dir, 'classes.jar').exists()) {
            // an AAR without classes still needs a jar on the class path
            new java.util.jar.JarOutputStream(new FileOutputStream(new File(dir, 'classes.jar'))).close()
        }
        def res = new File(dir, 'res')
        if (res.isDirectory()) rewriteRes(res)
    }
    a.artifactHandler = handler
    a.file = new File(dir, 'classes.jar')
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def pm = manifest.getText('UTF-8') =~ /package="([^"]+)"/
        if (pm.find()) libPackages << pm.group(1)
    }
}

// --- staged sources -----------------------------------------------------------------------------
def srcRoot = new File(base, 'src/main/java')
def staged = new File(target, 'staged-src')
def excluded = [] as Set
// -Dstage.all: leave out only the files listed with a reason, to see what the rest still needs.
def stageAll = session.userProperties.containsKey('stage.all') || System.getProperty('stage.all') != null
new File(base, 'build/excluded.txt').eachLine('UTF-8') { line ->
    def path = line.replaceAll(/#.*/, '').trim()
    if (path && (!stageAll || line.contains('#'))) excluded << path
}
staged.deleteDir()
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (excluded.contains(rel) || excluded.any { it.endsWith('/') && rel.startsWith(it) }) return
    def out = new File(staged, rel)
    out.parentFile.mkdirs()
    Files.copy(f.toPath(), out.toPath(), StandardCopyOption.COPY_ATTRIBUTES)
}

// --- resources ----------------------------------------------------------------------------------
def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def appPackage = 'com.calbedor.insta_pay'
def appPackages = [appPackage, 'com.calbedor.oliveipn', 'com.zalbetix.meezapaysl']
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path, '-I', fw.path,
           '-J', gen.path, '-F', new File(target, 'resources.ap_').path,
           '--extra-packages', appPackages.drop(1).join(':'),
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
run(cmd)

// Library R classes: nested classes that extend the app's (made non-final), so the ids are shared.
def appR = new File(gen, appPackage.replace('.', '/') + '/R.java')
def rText = appR.getText('UTF-8').replace('public static final class ', 'public static class ')
appR.setText(rText, 'UTF-8')
def types = (rText =~ /public static class (\w+)/).collect { it[1] }
(libPackages - appPackages).each { pkg ->
    def f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText("package ${pkg};\n\npublic final class R {\n" +
            types.collect { "    public static class ${it} extends ${appPackage}.R.${it} {}\n" }.join('') + "}\n", 'UTF-8')
}

project.addCompileSourceRoot(gen.path)
def stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// --- Robolectric ----------------------------------------------------------------------------------
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.setText("android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_resource_apk=${new File(target, 'resources.ap_').path}\n" +
        "android_custom_package=${appPackage}\n" +
        (assets.isDirectory() ? "android_merged_assets=${assets.path}\n" : ''), 'UTF-8')

// Each surefire fork (pom.xml: forkCount) finds the stub server at its own loopback address, so forks run at once.
(1..4).each { n ->
    def hosts = new File(target, "hosts/${n}")
    hosts.parentFile.mkdirs()
    hosts.setText(new File(stubs, 'server/hosts').getText('UTF-8').replace('127.0.0.1 ipn-gateway.example', "127.0.0.${n} ipn-gateway.example"), 'UTF-8')
}
