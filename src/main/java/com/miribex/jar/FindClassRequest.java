/*
 * Holds the list of packages to search, assembled by a Builder that resolves names through a
 * JarLoader. Packages are collected by name or added directly. On build they are copied in
 * insertion order, and when sub-packages are included each one's descendants follow it, depth
 * first.
 */
package com.miribex.jar;

import java.util.ArrayList;
import java.util.List;

public class FindClassRequest {

	private Package[] packages;

	FindClassRequest (Package[] packages) {
		this.packages = packages;
	}

	public Package[] getPackages () {
		return packages;
	}

	public static class Builder {
		private List<Package> packages = new ArrayList<Package>();
		private JarLoader core;
		private boolean includesubPackage;

		public Builder (JarLoader core) {
			this.core = core;
		}

		public Builder addPackage (String pack) {
			// A package the loader does not know holds no classes, so it is left out.
			Package p = core.findPackage(pack);
			if (p != null) packages.add(p);
			return this;
		}

		/**
		 * The package is added as given, without checking it against the loader or filtering null.
		 */
		public Builder addPackage (Package pack) {
			packages.add(pack);
			return this;
		}

		public Builder setIncludesubPackage (boolean enabled) {
			this.includesubPackage = enabled;
			return this;
		}

		public FindClassRequest build () {
			List<Package> pack = new ArrayList<Package>();

			for (Package pac : packages) {
				pack.add(pac);
				// The flag is read only at build time, so setting it after addPackage calls still
				// applies to all of them.
				if (includesubPackage) getPackages(pack, pac);
			}

			return new FindClassRequest(pack.toArray(new Package[0]));
		}

		protected void getPackages (List<Package> out, Package pack) {
			Package[] packs = pack.getPackages();
			for (int i = 0; i < packs.length; i++) {
				Package p = packs[i];
				// Each child comes before its own descendants. A package added twice, or also
				// reached as a descendant, appears more than once.
				out.add(p);
				getPackages(out, p);
			}
		}
	}
}
