package ru.dorranor.ref.bibleben.free;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BibleTextDecryptorTest {
	BibleTextDecryptor d = new BibleTextDecryptor();

	@Test
	public void decodesTextWithTablesItHolds() {
		// all-zero shuffleIndex turns the block left by one
		byte [] ta = new byte[26];
		ta[1] = (byte) 0xD0;
		ta[2] = (byte) 0x96;
		assertEquals("\u0416", d.decode(ta));
	}

	@Test
	public void xorsKeyBytePlusOneBeforeAndAfterDeshuffleInEveryBlock() {
		d.preXorKey[2] = 'P';
		d.postXorKey[2] = 'Q';
		assertEquals("PQ" + new String(new char[998]) + "PQ", d.decode(new byte[1050]));
	}

	@Test
	public void deshufflesFullAndShortBlockAndDropsEveryTrailer() {
		for (int k = 0; k <= 1023; k++) d.shuffleIndex[k] = (k + 1) % 1024;
		byte [] ta = new byte[1051];
		ta[0] = 'A';
		ta[1] = 'B';
		ta[998] = (byte) 0xD0;
		ta[1023] = 'Z';
		ta[1024] = (byte) 0x96;
		ta[1025] = 'b';
		ta[1050] = 'z';
		assertEquals("AZB" + new String(new char[996]) + "\u0416zb", d.decode(ta));
	}
}
