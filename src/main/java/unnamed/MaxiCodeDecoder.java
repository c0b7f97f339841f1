/*
 * Decodes a MaxiCode symbol from a BitGrid. The codewords read by MaxiCodeBitParser are corrected
 * with Reed-Solomon over the 64-element MaxiCode field in two stages. The first stage covers the
 * 20-codeword primary block, whose first codeword holds the mode in its low four bits. The second
 * covers the secondary block as two interleaved halves, and the corrected data codewords are then
 * joined and passed with the mode to MaxiCodeTextParser.
 */
package unnamed;

import java.util.Map;

public final class MaxiCodeDecoder {
   public final ReedSolomonCorrector decoder;

   public MaxiCodeDecoder() {
      this.decoder = new ReedSolomonCorrector(GaloisField.MAXICODE_FIELD_64);
   }

   public DecodeResult decode(BitGrid image, Map<com.google.youzan.zxing.OooO0OO, ?> hints) throws LightweightException, PreallocatedException {
      MaxiCodeBitParser bits = new MaxiCodeBitParser(image);
      byte[] words = bits.readCodewords();
      // Primary block: codewords 0 to 19, 10 data plus 10 error-correction, corrected as a single
      // sequence.
      this.correctInterleaved(words, 0, 10, 10, 0);
      // Mode is the low four bits, e.g. a first codeword of 0x23 gives mode 3.
      int mode = words[0] & 15;
      byte[] datawords;
      switch(mode) {
      case 2:
      case 3:
      case 4:
         // Modes 2 to 4 have 84 data and 40 error-correction codewords from offset 20, so each
         // half holds 62 codewords, 20 of them for correction; datawords is 10 + 84 = 94 long.
         this.correctInterleaved(words, 20, 84, 40, 1);
         this.correctInterleaved(words, 20, 84, 40, 2);
         datawords = new byte[94];
         break;
      case 5:
         // Mode 5 has 68 data and 56 error-correction codewords, so each half holds 62 codewords,
         // 28 of them for correction; datawords is 10 + 68 = 78 long.
         this.correctInterleaved(words, 20, 68, 56, 1);
         this.correctInterleaved(words, 20, 68, 56, 2);
         datawords = new byte[78];
         break;
      default:
         // Any other mode is rejected before secondary correction.
         throw LightweightException.create();
      }

      System.arraycopy(words, 0, datawords, 0, 10);
      // Skips the primary block's correction codewords 10 to 19, so the secondary data from index
      // 20 follows straight after the 10 primary data codewords.
      System.arraycopy(words, 20, datawords, 10, datawords.length - 10);
      return MaxiCodeTextParser.decode(datawords, mode);
   }

   // Mode 0 corrects every codeword; modes 1 and 2 correct only the even or odd interleaved codewords.
   public final void correctInterleaved(byte[] bytes, int offset, int dataCodewords, int ecCodewords, int mode) throws PreallocatedException {
      int numCodewords = dataCodewords + ecCodewords;
      // Modes 1 and 2 each work on half the codewords; e.g. 124 codewords with 40 for correction
      // give arrays of 62 with 20 for correction.
      int divisor = mode == 0 ? 1 : 2;
      int[] codewordBytes = new int[numCodewords / divisor];

      int yIndex;
      for(yIndex = 0; yIndex < numCodewords; ++yIndex) {
         // Mode 1 takes even indices and mode 2 takes odd ones; e.g. index 5 in mode 2 goes to
         // slot 2.
         if (mode == 0 || yIndex % 2 == mode - 1) {
            // & 255 reads the signed byte as a value from 0 to 255.
            codewordBytes[yIndex / divisor] = bytes[yIndex + offset] & 255;
         }
      }

      try {
         this.decoder.correct(codewordBytes, ecCodewords / divisor);
      } catch (SimpleException e) {
         // A correction failure surfaces as a PreallocatedException instead of the corrector's own
         // exception.
         throw PreallocatedException.obtain();
      }

      // Only data positions are written back; the correction codewords in bytes keep their
      // uncorrected values.
      for(yIndex = 0; yIndex < dataCodewords; ++yIndex) {
         if (mode == 0 || yIndex % 2 == mode - 1) {
            bytes[yIndex + offset] = (byte)codewordBytes[yIndex / divisor];
         }
      }

   }
}
