/*
 * A Param holding an ordered list of other Params, possibly groups, with the pass rule left to
 * subclasses. It has no name or info: those getters and setters throw, so code needing names
 * flattens a group with getParamsRecursive first. The static helpers build the three group kinds.
 */
package com.miribex.command.v2;

import com.miribex.common.annotation.UnsupportedCall;
import com.miribex.util.Chest;

import java.util.ArrayList;
import java.util.List;

public abstract class ParamGroup extends Param {

    private static void getParamsRecursive(ParamGroup p, List<Param> val) {
	for (int i = 0; i < p.size(); i++) {
	    Param param = p.get(i);
	    if (param instanceof ParamGroup) {
		getParamsRecursive((ParamGroup) param, val);
	    } else {
		val.add(param);
	    }
	}
    }

    /**
     * Depth-first, keeping only plain members: or(require(a, b), c) gives [a, b, c]. A plain Param
     * comes back alone in an array, and an empty group gives an empty array.
     */
    public static Param[] getParamsRecursive(Param p) {
	if (!(p instanceof ParamGroup)) {
	    return new Param[] { p };
	}
	List<Param> val = new ArrayList<Param>();
	getParamsRecursive((ParamGroup) p, val);
	return val.toArray(new Param[0]);

    }

    public static Param optional(Param... params) {
	return new OptionalParamGroup(params);
    }

    public static Param or(Param... params) {
	return new OrParamGroup(params);
    }

    public static Param require(Param... params) {
	return new RequiredParamGroup(params);
    }

    /**
     * Set before any constructor body runs, so the varargs constructor can add to it; duplicates
     * are kept.
     */
    private List<Param> params = new ArrayList<Param>();

    public ParamGroup() {
    }

    public ParamGroup(Param... params) {
	addAll(params);
    }

    public boolean add(Param p) {
	return params.add(p);
    }

    public void addAll(Param... params) {
	for (Param param : params) {
	    add(param);
	}
    }

    /**
     * A group has no name or info, so groups of the same class are equal when their members are.
     */
    @Override
    public boolean equals(Object obj) {
	// super.equals reads the fields rather than the throwing getters, so it compares only classes;
	// the cast runs only after that match.
	return super.equals(obj) && params.equals(((ParamGroup) obj).params);
    }

    public Param get(int i) {
	return params.get(i);
    }

    @Override
    public @UnsupportedCall String getInfo() {
	throw new UnsupportedOperationException();
    }

    @Override
    public @UnsupportedCall String getParam() {
	throw new UnsupportedOperationException();
    }

    public Param[] getParams() {
	// Returns a new array, so changing it leaves the group as it was.
	return params.toArray(new Param[0]);
    }

    @Override
    public int hashCode() {
	// The inherited part is the same for every group, since name and info stay null.
	return 31 * super.hashCode() + params.hashCode();
    }

    public boolean remove(Param p) {
	// Uses equals, so this drops the first member with the same class, name and info, or for a
	// group the same members, not necessarily the same instance.
	return params.remove(p);
    }

    public void removeAll(Param... params) {
	for (Param param : params) {
	    remove(param);
	}
    }

    @Override
    public @UnsupportedCall void setInfo(String info) {
	throw new UnsupportedOperationException();
    }

    @Override
    public @UnsupportedCall void setParam(String param) {
	throw new UnsupportedOperationException();
    }

    public int size() {
	return params.size();
    }

    public abstract VerificationResult verifyParam(Chest commandParams);

}
