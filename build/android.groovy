// Android build step for plain Maven (run by gmavenplus in the 'initialize' phase; Groovy 4).
//  1. Collects the project's <dependencies> PLUS the AAR dependencies listed in the never-activated
//     profile 'android-deps' as ONE graph, with Gradle's rules: highest version wins, exact-version
//     ranges like [1.7.0] never fail, jar and aar of one module are one node, and the version
//     constraints that Gradle-published POMs carry in <dependencyManagement> are applied.
//  2. Resolves each node itself: a node asked for as a jar that only exists as an .aar (POMs that
//     omit <type>aar</type>: material, koin, glide, ...) falls back to the .aar; pom-only modules
//     are skipped.
//  3. Unpacks every AAR once into target/aar/<g>_<a>_<v>/, rewrites the few aapt2-only resource
//     forms that Debian's aapt rejects, and puts classes.jar and libs/*.jar on the class path
//     (project.setResolvedArtifacts) with the node's scope. List: target/android/classpath.txt.
//  4. Runs Debian's aapt over src/main/res + every AAR's res/ (-I framework-res.apk, API 29, plus a
//     generated stub of the newer framework resources of android-all): R.java for the app package,
//     R.java for every AAR package (only the symbols of that AAR's R.txt, ids from the app's R.txt),
//     and the binary resource APK target/android/resources.ap_ that Robolectric loads.
//  5. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric, and adds
//     src/main/kotlin, src/test/kotlin, stubs/ (main and host) and target/generated-sources/r as
//     source roots. aapt also writes R under android.extraPackages (the app's other R packages).
//  6. Runs build/databinding.groovy: the binding classes of the data-binding layouts, as the
//     data-binding compiler makes them, into target/generated-sources/databinding.
import javax.xml.parsers.DocumentBuilderFactory
import org.apache.maven.RepositoryUtils
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.collection.DependencyGraphTransformer
import org.eclipse.aether.collection.DependencyGraphTransformationContext
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer
import org.eclipse.aether.util.graph.transformer.ConflictResolver
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector
import java.util.zip.ZipFile
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element

// Gradle semantics: the highest requested version wins (Maven's default is nearest-wins, and it
// fails on the exact-version ranges like [1.7.0] that androidx POMs use for version alignment).
class HighestVersionSelector extends ConflictResolver.VersionSelector {
  void selectVersion(ConflictResolver.ConflictContext context) {
    def best = null
    for (def item : context.items) {
      if (best == null || item.node.version.compareTo(best.node.version) > 0) best = item
    }
    context.winner = best
  }
}

// POMs written by Gradle often omit <type>aar</type>: make jar and aar one conflict key by
// giving every node the extension 'jar' (remembering which were asked for as aar).
class NormalizeExtension implements DependencyGraphTransformer {
  Set<String> aarHints
  DependencyNode transformGraph(DependencyNode node, DependencyGraphTransformationContext ctx) {
    def seen = Collections.newSetFromMap(new IdentityHashMap())
    def stack = [node]
    while (stack) {
      def n = stack.pop()
      if (!seen.add(n)) continue
      def a = n.artifact
      if (a != null && a.extension == 'aar') {
        aarHints << (a.groupId + ':' + a.artifactId)
        n.artifact = new DefaultArtifact(a.groupId, a.artifactId, a.classifier, 'jar', a.version, a.properties, a.file)
      }
      stack.addAll(n.children)
    }
    node
  }
}

// Resources in current AARs are written for aapt2; Debian's aapt (Android 10) rejects a few forms.
// Rewrite them once, right after unpacking:
//   <id name="x"/>                    -> <item type="id" name="x"/>
//   <macro name="m">v</macro>         -> removed; every @macro/m in the AAR's res replaced by v
//   the same <attr> twice in one <declare-styleable> -> once
//   <attr format=".." name="android:x"/> in a <declare-styleable> -> format dropped
//   "@id/x" in layouts etc. (aapt resolves ids in file order) -> "@+id/x"
//   <dimen name="x">30%</dimen>      -> <item type="dimen" name="x">30%</item>
def SANITIZE_VERSION = 'v3'
def sanitizeRes = { File res ->
  def dbf = DocumentBuilderFactory.newInstance()
  def tf = TransformerFactory.newInstance()
  def macros = [:]
  res.eachDirMatch(~/values.*/) { dir ->
    dir.eachFileMatch(~/.*\.xml/) { f ->
      def text = f.getText('UTF-8')
      if (!(text.contains('<id ') || text.contains('<macro') || text.contains('declare-styleable') || text.contains('%</dimen>'))) return
      def doc = dbf.newDocumentBuilder().parse(f)
      def changed = false
      def kids = doc.documentElement.childNodes
      def list = (0..<kids.length).collect { kids.item(it) }.findAll { it instanceof Element }
      list.each { Element el ->
        if (el.tagName == 'id') {
          def item = doc.renameNode(el, null, 'item'); item.setAttribute('type', 'id'); changed = true
        } else if (el.tagName == 'dimen' && el.textContent.trim().endsWith('%')) {
          def item = doc.renameNode(el, null, 'item'); item.setAttribute('type', 'dimen'); changed = true
        } else if (el.tagName == 'macro') {
          macros[el.getAttribute('name')] = el.textContent.trim()
          el.parentNode.removeChild(el); changed = true
        } else if (el.tagName == 'declare-styleable') {
          def names = new HashSet()
          def attrs = el.getElementsByTagName('attr')
          (0..<attrs.length).collect { attrs.item(it) }.each { Element at ->
            if (!names.add(at.getAttribute('name'))) { at.parentNode.removeChild(at); changed = true }
            else if (at.getAttribute('name').startsWith('android:') && at.hasAttribute('format')) { at.removeAttribute('format'); changed = true }
          }
        }
      }
      if (changed) {
        def t = tf.newTransformer(); t.setOutputProperty(OutputKeys.ENCODING, 'UTF-8')
        f.withOutputStream { os -> t.transform(new DOMSource(doc), new StreamResult(os)) }
      }
    }
  }
  res.eachFileRecurse { f ->
    if (!f.name.endsWith('.xml')) return
    def values = f.parentFile.name.startsWith('values')
    def text = f.getText('UTF-8')
    def fixed = text
    if (macros && fixed.contains('@macro/')) fixed = fixed.replaceAll(/@macro\/(\w+)/) { all, name -> macros[name] ?: all }
    if (!values && fixed.contains('"@id/')) fixed = fixed.replace('"@id/', '"@+id/')
    if (!fixed.is(text)) f.setText(fixed, 'UTF-8')
  }
}

def t0 = System.currentTimeMillis()
def container = session.container
RepositorySystem repoSystem = container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def typeReg = repoSession.artifactTypeRegistry
def repos = project.remoteProjectRepositories
def jarHandler = container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def props = project.properties
def basedir = project.basedir
def target = new File(project.build.directory)

// ---------------------------------------------------------------- 1. resolve
def profile = project.model.profiles.find { it.id == 'android-deps' }
def declared = new ArrayList(project.dependencies)
if (profile) declared.addAll(profile.dependencies)
def collect = new CollectRequest()
collect.rootArtifact = RepositoryUtils.toArtifact(project.artifact)
declared.each { collect.addDependency(RepositoryUtils.toDependency(it, typeReg)) }
project.dependencyManagement?.dependencies?.each { collect.addManagedDependency(RepositoryUtils.toDependency(it, typeReg)) }
collect.repositories = repos
def aarHints = new HashSet()
def collectSession = new DefaultRepositorySystemSession(repoSession)
collectSession.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(
    new NormalizeExtension(aarHints: aarHints),
    new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(), new SimpleOptionalitySelector(), new JavaScopeDeriver()),
    new JavaDependencyContextRefiner())
def nodes
def walk = { root ->
  def found = new LinkedHashMap()   // g:a:classifier:ext -> [artifact, scope]
  def stack = [root]
  def rec
  rec = { node ->
    node.children.each { child ->
      def a = child.artifact
      def key = a.groupId + ':' + a.artifactId + ':' + a.classifier + ':' + a.extension
      if (!found.containsKey(key)) { found[key] = [a, child.dependency.scope ?: 'compile']; rec(child) }
    }
  }
  rec(root)
  found
}
// Gradle aligns versions through the constraints that Gradle-published POMs carry in their
// <dependencyManagement> (e.g. every androidx.lifecycle module pins its siblings). Emulate it:
// raise any module in the graph to the highest version a module of the graph pins it to,
// then collect again until nothing moves.
def cmp = { String x, String y -> new org.apache.maven.artifact.versioning.ComparableVersion(x) <=> new org.apache.maven.artifact.versioning.ComparableVersion(y) }
def aligned = [:]   // g:a -> version
for (int pass = 0; pass < 5; pass++) {
  def req = new CollectRequest()
  req.rootArtifact = collect.rootArtifact
  req.dependencies = collect.dependencies
  req.repositories = repos
  def mgmt = new ArrayList(collect.managedDependencies)
  aligned.each { ga, v ->
    def (g, a) = ga.split(':')
    ['jar', 'aar'].each { ext -> mgmt << new org.eclipse.aether.graph.Dependency(new DefaultArtifact(g, a, '', ext, v), null) }
  }
  req.managedDependencies = mgmt
  nodes = walk(repoSystem.collectDependencies(collectSession, req).root)
  def inGraph = [:]
  nodes.values().each { pair -> inGraph[pair[0].groupId + ':' + pair[0].artifactId] = pair[0].version }
  def bumped = false
  nodes.values().each { pair ->
    def a = pair[0]
    def desc = repoSystem.readArtifactDescriptor(repoSession,
        new org.eclipse.aether.resolution.ArtifactDescriptorRequest(new DefaultArtifact(a.groupId, a.artifactId, '', 'pom', a.version), repos, null))
    desc.managedDependencies.each { md ->
      def ga = md.artifact.groupId + ':' + md.artifact.artifactId
      def v = md.artifact.version.replaceAll(/^\[([^,\]]+)\]$/, '$1')
      if (v.contains(',') || v.contains('[') || v.contains('(') || !inGraph.containsKey(ga)) return
      if (cmp(v, inGraph[ga]) > 0 && (!aligned[ga] || cmp(v, aligned[ga]) > 0)) { aligned[ga] = v; bumped = true }
    }
  }
  if (!bumped) break
}
if (aligned) log.info("android: aligned versions: " + aligned.collect { k, v -> "$k:$v" }.join(', '))

def resolve = { a ->
  repoSystem.resolveArtifact(repoSession, new ArtifactRequest(a, repos, null)).artifact
}
def aarDir = new File(target, 'aar')
def aars = []          // [dir, scope, artifact]
def classpath = new LinkedHashSet()
def seen = new HashSet()
def addJar = { String g, String a, String v, String classifier, String scope, File f ->
  def ma = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', classifier ?: null, jarHandler)
  ma.file = f
  ma.resolved = true
  classpath << ma
}
nodes.values().each { pair ->
  def (a, scope) = pair
  if (!seen.add("${a.groupId}:${a.artifactId}:${a.classifier}")) return
  def resolved
  if (a.extension == 'jar' && aarHints.contains(a.groupId + ':' + a.artifactId)) {
    try {
      resolved = resolve(new DefaultArtifact(a.groupId, a.artifactId, a.classifier, 'aar', a.version))
    } catch (ArtifactResolutionException e) {
      try { resolved = resolve(a) } catch (ArtifactResolutionException e2) { throw new IllegalStateException(e.message, e) }
    }
  } else if (a.extension == 'jar') {
    try {
      resolved = resolve(a)
    } catch (ArtifactResolutionException e) {
      try {
        resolved = resolve(new DefaultArtifact(a.groupId, a.artifactId, a.classifier, 'aar', a.version))
      } catch (ArtifactResolutionException e2) {
        // a module without jar or aar (Kotlin multiplatform roots, kotlin-stdlib-common 2.x): POM only
        try { resolve(new DefaultArtifact(a.groupId, a.artifactId, '', 'pom', a.version)) }
        catch (ArtifactResolutionException e3) { throw new IllegalStateException(e.message, e) }
        log.debug("android: ${a} has no jar or aar, skipped")
        return
      }
    }
  } else {
    return // pom etc.
  }
  if (resolved.extension == 'jar') {
    addJar(a.groupId, a.artifactId, a.baseVersion, a.classifier, scope, resolved.file)
    return
  }
  // an AAR: unpack once (marker file keyed on the aar's timestamp)
  def dir = new File(aarDir, "${a.groupId}_${a.artifactId}_${a.baseVersion}")
  def marker = new File(dir, '.unpacked')
  def stamp = "${resolved.file.lastModified()} $SANITIZE_VERSION"
  if (!marker.exists() || marker.text != stamp) {
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(resolved.file).withCloseable { zip ->
      zip.entries().each { e ->
        if (e.directory) return
        def out = new File(dir, e.name)
        if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
        out.parentFile.mkdirs()
        zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
      }
    }
    if (new File(dir, 'res').isDirectory()) sanitizeRes(new File(dir, 'res'))
    marker.text = stamp
  }
  def classes = new File(dir, 'classes.jar')
  if (classes.exists()) addJar(a.groupId, a.artifactId, a.baseVersion, a.classifier, scope, classes)
  new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lib ->
    addJar(a.groupId, a.artifactId + '__' + lib.name.replace('.jar', ''), a.baseVersion, a.classifier, scope, lib)
  }
  aars << [dir: dir, scope: scope, id: "${a.groupId}:${a.artifactId}:${a.baseVersion}"]
}
project.resolvedArtifacts = classpath
new File(target, 'android').mkdirs()
new File(target, 'android/classpath.txt').text = classpath.collect { "${it.scope}\t${it.groupId}:${it.artifactId}:${it.version}\t${it.file}" }.join('\n') + '\n'
log.info("android: ${classpath.size()} class path entries, ${aars.size()} AARs (${System.currentTimeMillis() - t0} ms)")

// ---------------------------------------------------------------- 2. aapt
// Debian's framework-res.apk is API 29. AAR resources reference newer framework resources
// (android:attr/lStar, @android:color/system_neutral1_600, ...). Build a small extra package
// 'android' that declares every public framework resource of the compile SDK (android-all's
// android.R) missing from framework-res.apk, at its real id (public ids never change), and pass
// it to aapt as a second -I. Values are dummies: at run time Robolectric uses the real framework.
def frameworkRes = props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk'
def androidAll = classpath.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
def out = new File(target, 'android'); out.mkdirs()
def stubApk = new File(out, 'framework-stub.apk')
def stubKey = "${frameworkRes} ${androidAll}"
def stubKeyFile = new File(out, 'framework-stub.key')
def runAapt = { List<String> cmd ->
  def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
  def text = proc.inputStream.text
  if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + text.readLines().findAll { it.trim() && !it.contains("ResourceType W") }.take(60).join('\n'))
  text
}
if (androidAll && (!stubApk.exists() || !stubKeyFile.exists() || stubKeyFile.text != stubKey)) {
  def known = new HashSet()
  runAapt(['aapt', 'dump', 'resources', frameworkRes]).eachLine { line ->
    def m = (line =~ /^\s+resource 0x[0-9a-f]+ android:(\w+)\/([^:]+):/)
    if (m) known << "${m[0][1]}/${m[0][2].replace('.', '_')}"
  }
  def values = new StringBuilder('<resources>\n')
  def pub = new StringBuilder('<resources>\n')
  def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
  def count = 0
  ['attr', 'color', 'dimen', 'drawable', 'id', 'integer', 'bool', 'string', 'style'].each { type ->
    def cls
    try { cls = Class.forName("android.R\$" + type, false, cl) } catch (ClassNotFoundException e) { return }
    def fields = cls.declaredFields.findAll { it.type == int.class }
    // skip staged/flagged ids that live in another type space (e.g. 0x01b7....)
    def typeByte = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }?.key
    fields.each { fld ->
      if (known.contains("$type/${fld.name}") || ((fld.getInt(null) >> 16) & 0xff) != typeByte) return
      def id = String.format('0x%08x', fld.getInt(null))
      def name = type == 'style' ? fld.name.replace('_', '.') : fld.name
      pub << "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>\n"
      switch (type) {
        case 'attr': values << "  <attr name=\"$name\"/>\n"; break
        case 'color': values << "  <color name=\"$name\">#00000000</color>\n"; break
        case 'dimen': values << "  <dimen name=\"$name\">0dp</dimen>\n"; break
        case 'drawable': values << "  <drawable name=\"$name\">#00000000</drawable>\n"; break
        case 'id': values << "  <item type=\"id\" name=\"$name\"/>\n"; break
        case 'integer': values << "  <integer name=\"$name\">0</integer>\n"; break
        case 'bool': values << "  <bool name=\"$name\">false</bool>\n"; break
        case 'string': values << "  <string name=\"$name\">x</string>\n"; break
        case 'style': values << "  <style name=\"$name\" parent=\"\"/>\n"; break
      }
      count++
    }
  }
  cl.close()
  def stubDir = new File(out, 'framework-stub'); stubDir.deleteDir()
  new File(stubDir, 'res/values').mkdirs()
  new File(stubDir, 'res/values/values.xml').text = values.append('</resources>\n').toString()
  new File(stubDir, 'res/values/public.xml').text = pub.append('</resources>\n').toString()
  new File(stubDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
  runAapt(['aapt', 'package', '-f', '-x', '-M', new File(stubDir, 'AndroidManifest.xml').path,
           '-S', new File(stubDir, 'res').path, '-F', stubApk.path])
  stubKeyFile.text = stubKey
  log.info("android: framework stub with $count resources newer than framework-res.apk")
}

def gen = new File(target, 'generated-sources/r'); gen.deleteDir(); gen.mkdirs()
def manifest = new File(basedir, 'src/main/AndroidManifest.xml')
def appPkg = props['android.package']
def resDirs = [new File(basedir, 'src/main/res')].findAll { it.isDirectory() }
def libPackages = [:]   // package -> R.txt
aars.each { aar ->
  def res = new File(aar.dir, 'res')
  if (res.isDirectory() && res.list().length > 0) resDirs << res
  def m = new File(aar.dir, 'AndroidManifest.xml')
  def rtxt = new File(aar.dir, 'R.txt')
  if (m.exists() && rtxt.exists() && rtxt.length() > 0) {
    def pkg = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(m).documentElement.getAttribute('package')
    if (pkg && pkg != appPkg) libPackages[pkg] = (libPackages[pkg] ?: []) + [rtxt]
  }
}
def assetDirs = ([new File(basedir, 'src/main/assets')] + aars.collect { new File(it.dir, 'assets') }).findAll { it.isDirectory() }
def apk = new File(out, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path,
           '-I', frameworkRes,
           '-J', gen.path, '--output-text-symbols', out.path,
           '-F', apk.path,
           '--min-sdk-version', props['android.minSdk'] ?: '24',
           '--target-sdk-version', props['android.targetSdk'] ?: '35']
if (stubApk.exists()) cmd += ['-I', stubApk.path]
if (props['android.extraPackages']) cmd += ['--extra-packages', props['android.extraPackages']]
resDirs.each { cmd += ['-S', it.path] }
assetDirs.each { cmd += ['-A', it.path] }
new File(out, 'aapt.cmd').text = cmd.join(' ')
runAapt(cmd)

// library R classes: only the symbols each AAR declares (its R.txt), with the ids aapt just assigned
def appSymbols = [:]   // "type name" -> [javaType, value]
new File(out, 'R.txt').eachLine { line ->
  def m = (line =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/)
  if (m) appSymbols["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
libPackages.each { pkg, rtxts ->
  def byType = new TreeMap()
  rtxts.each { rtxt ->
    rtxt.eachLine { line ->
      def m = (line =~ /^(int\[\]|int) (\w+) (\w+) /)
      if (!m) return
      def type = m[0][2], name = m[0][3]
      def sym = appSymbols["$type $name"]
      if (sym) (byType[type] = byType[type] ?: new TreeMap())[name] = sym
    }
  }
  def sb = new StringBuilder("/* generated by build/android.groovy */\npackage $pkg;\n\npublic final class R {\n")
  byType.each { type, syms ->
    sb << "  public static final class $type {\n"
    syms.each { name, sym ->
      def (jt, value) = sym
      sb << (jt == 'int[]' ? "    public static final int[] $name = $value;\n" : "    public static int $name = $value;\n")
    }
    sb << "  }\n"
  }
  sb << "}\n"
  def f = new File(gen, pkg.replace('.', '/') + '/R.java')
  f.parentFile.mkdirs()
  f.text = sb.toString()
}
project.addCompileSourceRoot(gen.path)
evaluate(new File(basedir, 'build/databinding.groovy'))   // the data-binding classes of the layouts
['src/main/kotlin', 'stubs/main/java'].each { d -> if (new File(basedir, d).isDirectory()) project.addCompileSourceRoot(new File(basedir, d).path) }
['src/test/kotlin', 'stubs/host/java'].each { d -> if (new File(basedir, d).isDirectory()) project.addTestCompileSourceRoot(new File(basedir, d).path) }

// ---------------------------------------------------------------- 3. Robolectric config
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
"""
log.info("android: aapt ok, ${resDirs.size()} res dirs, ${libPackages.size()} library R classes (${System.currentTimeMillis() - t0} ms)")
