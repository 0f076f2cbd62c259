package com.miribex.util;

import java.util.Random;

public class Randoms {

	private static final String LETTERS_AND_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	/**
	 * get(n) gives n random letters and digits, safe in a file name; get() gives eight.
	 */
	public static AbstractRandom<Integer, String> getRandomString() {
		return new AbstractRandom<Integer, String>() {
			private final Random random = new Random();

			@Override
			public String get() {
				return get(8);
			}

			@Override
			public String get(Integer length) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < length; i++)
					sb.append(LETTERS_AND_DIGITS.charAt(random.nextInt(LETTERS_AND_DIGITS.length())));
				return sb.toString();
			}
		};
	}
}
