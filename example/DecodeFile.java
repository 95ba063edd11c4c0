import java.nio.file.Files;
import java.nio.file.Paths;

import ru.dorranor.ref.bibleben.free.BibleTextDecryptor;

public class DecodeFile {
	public static void main(String [] args) throws Exception {
		byte [] bi = Files.readAllBytes(Paths.get(args[0]));
		System.out.println(new BibleTextDecryptor().decode(bi));
	}
}
