package ru.dorranor.ref.bibleben.free;

import java.io.UnsupportedEncodingException;

public class BibleTextDecryptor {
	// key material is not included; supply the real tables
	byte [] postXorKey = new byte[1024];
	int [] shuffleIndex = new int[1024];
	byte [] preXorKey = new byte[1024];

	public String decode(byte [] bi) {
		int i;
		int j;
		byte t;

		int ind;

		// Works on the caller's array, so every step overwrites the input in place.
		int bi_size = bi.length;

		int [] indexes = new int [1024];
		
		// step one: initial xor
		for (i = 1; i <= bi_size; i++) {
			// The key index is offset by one: byte p uses key[(p+1) % 1024], so byte 1023 takes
			// key[0].
			ind = i;
			while (ind >= 1024) ind -= 1024;
			bi[i-1] = (byte) (preXorKey[ind] ^ bi[i-1]);
		}

		// step two : DeShuffle the text
		i = 0;
		while (i < bi_size) {
			int count = bi_size-i;
			if (count>1024) count=1024;

			j = 0;
			// Keeps only targets inside a short final block, in their original order.
			for (int k = 0; k <= 1023; k++) {
				if (shuffleIndex[k] < count) {
					indexes[j] = shuffleIndex[k];
					j++;
				}
			}

			j = count - 1;
			while (j >= 0) {
				t = bi[j+i]; 
				bi[j+i] = bi[indexes[j]+i]; 
				bi[indexes[j]+i] = t; 
				j--;
			}
			i += 1024;
		}

		// step three : final xor
		for (i = 1; i <= bi_size; i++) {
			ind = i;
			while (ind >= 1024) ind -= 1024;
			bi[i-1] = (byte) (postXorKey[ind] ^ bi[i-1]);
		}

		// step four : drop the last 24 bytes of every 1024-byte block
		int r = (bi_size - 1) / 1024;
		int n = bi_size - (24 + (r * 24));
		byte [] to = new byte[n];
		j = 0;
		for (i = 0; i < bi_size; i++) {
			int k = i / 1024 * 1024;
			int stop = bi_size - k;
			if (stop > 1024) stop = 1024;
			if (i < (k + stop) - 24) {
				to[j]=bi[i];
				j++;
			}
		}

		String text = "error while decoding";
		try {
			text = new String(to,"UTF-8");
		} catch (UnsupportedEncodingException e) {
		}

		return text;
	}

}
