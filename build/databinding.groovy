// Data-binding step for plain Maven (run by build/android.groovy; Groovy 4).
// The Android build's data-binding compiler writes a binding class for every data-binding layout.
// This step does the same for the layouts in src/main/res/layout*/ whose root view (or, for a
// <merge> layout, whose first view) carries the tag "<folder>/<name>_0": it writes the abstract
// <Name>Binding (one public final field per view with an id, <include>s of other data-binding
// layouts, or of layouts whose view binding stands in src/main/java, as their binding) and one <Name>Binding<Folder>Impl per folder, into
// target/generated-sources/databinding. A class that stands in src/main/java is not written.
// The layouts are kept in the form the compiler leaves them (tags in place, no <layout>/<data>):
// a layout's variables are named on its root as tools:variables="name:Type name2:Type2".
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

def ANDROID = 'http://schemas.android.com/apk/res/android'
def TOOLS = 'http://schemas.android.com/tools'
def base = project.basedir
def pkgDir = 'com/daltadex/teams/databinding'
def present = { String cls -> new File(base, "src/main/java/$pkgDir/${cls}.java").exists() }
def out = new File(project.build.directory, 'generated-sources/databinding')
out.deleteDir()
def dir = new File(out, pkgDir); dir.mkdirs()

def upper = { String s -> s ? s[0].toUpperCase() + s.substring(1) : s }
def className = { String layout -> layout.split('_').collect { upper(it) }.join('') + 'Binding' }
def fieldName = { String id -> def p = id.split('_'); p[0] + p.drop(1).collect { upper(it) }.join('') }
def suffix = { String folder -> folder.split('-').drop(1).collect { upper(it) }.join('') }
def viewClass = { String tag ->
  tag.contains('.') ? tag : tag in ['View', 'ViewStub', 'SurfaceView', 'TextureView'] ? "android.view.$tag"
      : tag == 'WebView' ? 'android.webkit.WebView' : "android.widget.$tag"
}
def PRIMITIVES = ['int', 'boolean', 'float', 'long', 'double']
def javaType = { String t -> t in ['String', 'Boolean', 'Integer', 'Long', 'Float', 'Double', 'CharSequence', 'Object'] ? "java.lang.$t" : t }
def idOf = { Element e -> def v = e.getAttributeNS(ANDROID, 'id'); v ? v.replaceFirst(/^@\+?id\//, '') : null }
def elements = { Element e -> def n = e.childNodes; (0..<n.length).collect { n.item(it) }.findAll { it instanceof Element } }

// ---------------------------------------------------------------- read the layouts
def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def layouts = new TreeMap()   // name -> folder -> [roots, views, variables]
new File(base, 'src/main/res').eachDirMatch(~/layout.*/) { d ->
  d.eachFileMatch(~/.*\.xml/) { f ->
    Element root = dbf.newDocumentBuilder().parse(f).documentElement
    def roots = root.localName == 'merge' ? elements(root) : [root]
    def m = roots ? (roots[0].getAttributeNS(ANDROID, 'tag') =~ /^(layout[^\/]*)\/(\w+)_0$/) : null
    if (!m || m[0][1] != d.name) return
    def views = []   // [field, type, include layout or null, id (a top-level view: its index)]
    def tagged = [:]  // id -> N of the views tagged binding_N
    def binds = []    // [attribute, variable, view expression]
    def walk
    walk = { Element e, boolean isRoot ->
      def id = idOf(e)
      def bt = e.getAttributeNS(ANDROID, 'tag') =~ /^binding_(\d+)$/
      if (id && bt) tagged[id] = bt[0][1] as int
      if (id && !(e.localName in ['fragment', 'requestFocus', 'tag', 'merge'])) {
        def inc = e.localName == 'include' ? e.getAttribute('layout').replaceFirst(/^@layout\//, '') : null
        views << [fieldName(id), inc ? null : viewClass(e.localName), inc, isRoot ? roots.indexOf(e) : id]
      }
      // tools:text="@{name}" (also onClick, selected, checked, onCheckedChanged): the view shows variable name
      def attrs = e.attributes
      (0..<attrs.length).collect { attrs.item(it) }.findAll { it.namespaceURI == TOOLS && it.value ==~ /@\{\w+\}/ }.each { a ->
        def target = isRoot ? (roots.size() == 1 ? 'getRoot()' : null) : id && e.localName != 'include' ? "this.${fieldName(id)}" : null
        if (target) binds << [a.localName, a.value[2..-2], target]
      }
      elements(e).each { walk(it, false) }
    }
    roots.each { walk(it, true) }
    def vars = (roots[0].getAttributeNS(TOOLS, 'variables') ?: '').split(/[\s,]+/).findAll { it }.collect { it.split(':') as List }
    (layouts[m[0][2]] = layouts[m[0][2]] ?: new TreeMap())[d.name] = [roots: roots.size(), merge: root.localName == 'merge', views: views, tagged: tagged, binds: binds, vars: vars]
  }
}

// ---------------------------------------------------------------- write the classes
def count = 0
layouts.each { String name, Map variants ->
  def cls = className(name)
  // fields of all variants; a field missing from a variant is @Nullable, differing types become View
  def fields = new TreeMap()
  variants.values().each { v ->
    v.views.each { f, type, inc, id ->
      def t = inc ? (layouts.containsKey(inc) || present(className(inc)) ? "com.daltadex.teams.databinding.${className(inc)}" : 'android.view.View') : type
      fields[f] = fields.containsKey(f) && fields[f] != t ? 'android.view.View' : t
    }
  }
  def nullable = fields.keySet().findAll { f -> variants.values().any { v -> !v.views.any { it[0] == f } } }
  def vars = new LinkedHashMap()
  variants.values().each { v -> v.vars.each { n, t -> vars[n] = javaType(t) } }
  def bindCall = { String args -> "return ViewDataBinding.<$cls>inflateInternal(inflater, R.layout.$name, $args, component);" }

  if (!present(cls)) {
    def sb = new StringBuilder("""/*
 * Generated by build/databinding.groovy from the layout $name: the binding class that the
 * data-binding compiler makes for it.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public abstract class $cls extends ViewDataBinding {
""")
    fields.each { f, t -> sb << "  @${f in nullable ? 'Nullable' : 'NonNull'}\n  public final $t $f;\n\n" }
    vars.each { n, t -> sb << "  @Bindable\n  protected $t m${upper(n)};\n\n" }
    sb << "  protected $cls(Object _bindingComponent, View _root, int _localFieldCount"
    fields.each { f, t -> sb << ",\n      $t $f" }
    sb << ") {\n    super(_bindingComponent, _root, _localFieldCount);\n"
    fields.each { f, t -> sb << "    this.$f = $f;\n" }
    sb << "  }\n"
    vars.each { n, t ->
      def ann = t in PRIMITIVES ? '' : '@Nullable '
      sb << "\n  public abstract void set${upper(n)}($ann$t $n);\n\n  ${ann ? '@Nullable\n  ' : ''}public $t get${upper(n)}() {\n    return m${upper(n)};\n  }\n"
    }
    sb << """
  @NonNull
  public static $cls inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static $cls inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    ${bindCall('root, attachToRoot')}
  }

  @NonNull
  public static $cls inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static $cls inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    ${bindCall('null, false')}
  }

  public static $cls bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static $cls bind(@NonNull View view, @Nullable Object component) {
    return ($cls) bind(component, view, R.layout.$name);
  }
}
"""
    new File(dir, "${cls}.java").text = sb.toString()
    count++
  }

  variants.each { String folder, Map v ->
    def impl = cls + suffix(folder) + 'Impl'
    if (present(impl)) return
    def merge = v.merge
    def slots = [:]   // field -> slot
    def next = v.roots
    def ids = new StringBuilder()
    // a view tagged binding_N is found by its tag at slot N, the others by their id after those
    next = Math.max(next, (v.tagged.values().max() ?: -1) + 1)
    v.views.each { f, type, inc, id ->
      if (id instanceof Integer) { slots[f] = id; return }
      if (v.tagged.containsKey(id)) { slots[f] = v.tagged[id]; return }
      slots[f] = next
      ids << "    sViewsWithIds.put(R.id.$id, $next);\n"
      next++
    }
    def rootType = merge ? 'View[]' : 'View'
    def args = fields.collect { f, t ->
      if (!slots.containsKey(f)) return 'null'
      def view = v.views.find { it[0] == f }
      view[2] && t != 'android.view.View' ? (layouts.containsKey(view[2])
          ? "bindings[${slots[f]}] != null ? ($t) DataBindingUtil.bind((View) bindings[${slots[f]}], bindingComponent) : null"
          : "bindings[${slots[f]}] != null ? ${t}.bind((View) bindings[${slots[f]}]) : null")
          : "($t) bindings[${slots[f]}]"
    }
    def sb = new StringBuilder("""/*
 * Generated by build/databinding.groovy from $folder/${name}.xml: the binding implementation that
 * the data-binding compiler makes for it. Views are found by id; the variables are kept and
 * announced, and the views that show a variable (tools:text="@{name}" ...) are set from it.
 */
package com.daltadex.teams.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.BR;
import com.daltadex.teams.R;

public class $impl extends $cls {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
$ids  }

  public $impl(@Nullable DataBindingComponent bindingComponent, @NonNull $rootType root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, $next, sIncludes, sViewsWithIds));
  }

  private $impl(DataBindingComponent bindingComponent, $rootType root, Object[] bindings) {
    super(bindingComponent, ${merge ? 'root[0]' : 'root'}, 0${args.collect { ",\n        $it" }.join('')});
    ${merge ? 'for (View view : root) view.setTag(null);' : 'root.setTag(null);'}
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x${Long.toHexString(1L << vars.size())}L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
""")
    vars.eachWithIndex { n, t, i -> sb << "    ${i ? '} else ' : ''}if (BR.$n == variableId) {\n      set${upper(n)}(($t) variable);\n" }
    sb << (vars ? "    } else {\n      return false;\n    }\n    return true;\n  }\n" : "    return true;\n  }\n")
    vars.eachWithIndex { n, t, i ->
      sb << """
  @Override
  public void set${upper(n)}(${t in PRIMITIVES ? '' : '@Nullable '}$t $n) {
    this.m${upper(n)} = $n;
    synchronized(this) {
      mDirtyFlags |= 0x${Long.toHexString(1L << i)}L;
    }
    notifyPropertyChanged(BR.$n);
    super.requestRebind();
  }
"""
    }
    sb << """
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
"""
    def names = vars.keySet() as List
    v.binds.findAll { it[1] in names }.each { attr, n, target ->
      def value = "m${upper(n)}"
      def set = [text: "androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) $target, $value)",
                 onClick: "${target}.setOnClickListener($value)",
                 selected: "${target}.setSelected(safeUnbox($value))",
                 checked: "((android.widget.CompoundButton) $target).setChecked(safeUnbox($value))",
                 onCheckedChanged: "((android.widget.CompoundButton) $target).setOnCheckedChangeListener($value)"][attr]
      if (set) sb << "    if ((dirtyFlags & 0x${Long.toHexString((1L << names.indexOf(n)) | (1L << names.size()))}L) != 0) {\n      $set;\n    }\n"
    }
    sb << """  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
"""
    new File(dir, "${impl}.java").text = sb.toString()
    count++
  }
}
project.addCompileSourceRoot(out.path)
log.info("android: data binding, ${layouts.size()} layouts, $count classes written")
