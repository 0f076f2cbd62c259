/*
 * Holds one import as a package and a simple name. It is built either from a dotted qualified name
 * or from the two parts, and prints back as an import line without a semicolon.
 */
package com.miribex.javaparser;

import java.util.regex.Pattern;

public class Import {

    private String _package = "";

    private String name = "";

    /*package*/ Import(String qualifiedName) {
        // Pattern.quote makes split match a literal dot rather than the regex any-character.
        String[] nameSplitByDot = qualifiedName.split(Pattern.quote("."));
        name = nameSplitByDot[nameSplitByDot.length-1];
        // Prepends each earlier segment with a dot, so java.util.List builds util. then
        // java.util., and the trailing dot is cut below.
        for (int i = nameSplitByDot.length-2; i >=0; i--){
            _package = nameSplitByDot[i] + "." + _package;
        }
        // A one-segment name leaves the package empty, with no dot to cut.
        if (_package.endsWith(".")){
            _package = _package.substring(0, _package.length() - 1);
        }
    }

    public Import(String _package, String name) {
        this._package = _package;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPackage() {
        return _package;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

    @Override
    public String toString() {
        return "import " + _package + "." + name;
    }

}
