package ru.dorranor.ref.bibleben.free;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BibleTextDecryptorTest {
	BibleTextDecryptor d = new BibleTextDecryptor();

	@Test
	public void decodesTextWithTablesItHolds() {
		// all-zero shuffleIndex turns the block left by one
		byte [] bi = new byte[26];
		bi[1] = (byte) 0xD0;
		bi[2] = (byte) 0x96;
		assertEquals("\u0416", d.decode(bi));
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
		byte [] bi = new byte[1051];
		bi[0] = 'A';
		bi[1] = 'B';
		bi[998] = (byte) 0xD0;
		bi[1023] = 'Z';
		bi[1024] = (byte) 0x96;
		bi[1025] = 'b';
		bi[1050] = 'z';
		assertEquals("AZB" + new String(new char[996]) + "\u0416zb", d.decode(bi));
	}
}
