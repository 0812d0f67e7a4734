/*
 * Converts between raw bytes and standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet
 * with '=' padding. A static initializer fills two lookup tables once: encodeTable maps a 6-bit
 * value to its character, and decodeTable maps a character code below 128 back to its 6-bit value.
 * encode walks the input three bytes at a time, emits four characters per group and pads the tail.
 * decode first compacts out whitespace, then reverses the process, returning null for the
 * malformed inputs it checks for.
 */
package com.torrivio.jining.alipay;

public final class Base64 {

    // 代表补码的字符
    private static char padding = '=';

    // 解码表，缓存所有base64编码中的字符的ascii码，以此减少运算量加快解码速度
    private static byte[] decodeTable = new byte[128];

    // 编码表
    private static char[] encodeTable = new char[64];

    // 以下为用于编码和解码基础数据结构
    static {
        int i, j;
        //设置decodeTable
        for (i = 0; i < 128; ++i) {
            // Every entry is prefilled with -1 so that only the 64 alphabet characters get a real
            // value; '=' therefore also counts as invalid.
            decodeTable[i] = -1;
        }
        // Each character maps to its offset in the alphabet: 'A' is 0, 'Z' is 25, 'a' is 26, '0'
        // is 52.
        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte)(i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte)(i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte)(i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        //设置encodeTable
        for (i = 0; i <= 25; i++) {
            // encodeTable is the exact inverse of decodeTable for all 64 values; for example,
            // index 46 gives 'u' and decodeTable['u'] is 46.
            encodeTable[i] = (char)('A' + i);
        }

        for (i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char)('a' + j);
        }

        for (i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char)('0' + j);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    // 判断是否是补码
    private static boolean isPadding(char c) {
        return (c == padding);
    }

    // 判断是否有效的Base64字符
    private static boolean isBase64Char(char c) {
        // The c < 128 test must come first, because it keeps a non-ASCII char from indexing past
        // decodeTable's 128 entries.
        return ((c < 128) && (decodeTable[c] != -1));
    }

    /**
     * 根据Base64字母表将二进制数据编码为可打印字符序列:
     * 
     * 1)每连续三个字节切分成四组，每组占6个bit位，每组用编码表中相应的字符替换;
     * 
     * 2)剩余2个字节时，得到3个字符，再补1个'=';
     * 剩余1个字节时，得到2个字符，再补2个'='。
     * 
     * data为null时返回null。
     */
    public static String encode(byte[] data) {
        if (data == null)
            return null;
        
        int allBits = data.length * 8;        // 总bit数
        // leftBits can only be 0, 8 or 16, meaning 0, 1 or 2 leftover bytes; out rounds up to
        // whole 4-char groups, so 5 bytes (one full group plus 16 bits) give 8 chars.
        int leftBits = allBits % 24;        // 不足3个字节的剩余bit数

        // 创建字符数组存放编码后的字符
        char[] out = new char[((allBits / 24) + (leftBits == 0 ? 0 : 1)) * 4];
        
        int c1, c2, c3;        // 独立byte
        int n1;                // c2的低四位
        int n2;                // c1的低二位
        int of1;            // c1的高六位
        int of2;            // c2的高四位
        int of3;            // c3的高二位
        int inIdx = 0;        // 原byte数组的索引
        int outIdx = 0;        // 目标数组的索引

        
        // Bytes are signed, so 0xFF arrives as -1; the ternaries shift arithmetically and then XOR
        // away the copied sign bits. For -1, -1 >> 2 is still -1, and ^ 0xc0 leaves the low byte
        // 0x3F, which is index 63. For example, 77, 97, 110 give indexes 19, 22, 5, 46, which is
        // "TWFu".
        for (int i = 0; i < allBits / 24; i++) {       //每次取3个字节，4组
            c1 = data[inIdx++];     //第一个字节
            c2 = data[inIdx++];     //第二个字节
            c3 = data[inIdx++];     //第三个字节
            
            //取第二个字节的低4位
            n1 = (byte) ((c2 & 0xf));
            
            //取第一个字节的低2位
            n2 = (byte) ((c1 & 0x3));
            
            //取c1的高6位
            of1 = (byte) (((c1 & -128) == 0) ? c1 >> 2 : ((c1) >> 2) ^ 0xc0);
            //取c2的高4位
            of2 = (byte) (((c2 & -128) == 0) ? c2 >> 4 : ((c2) >> 4) ^ 0xf0);
            //取c3的高2位
            of3 = (byte) (((c3 & -128) == 0) ? c3 >> 6 : ((c3) >> 6) ^ 0xfc);
            //第一个字符
            out[outIdx++] = encodeTable[of1];
            //第二个字符
            out[outIdx++] = encodeTable[of2 | (n2 << 4)];
            //第三个字符
            out[outIdx++] = encodeTable[of3 | (n1 << 2)];
            //第四个字符(c3的低6位)
            out[outIdx++] = encodeTable[c3 & 63];
        }

        // 剩余1个字节
        if (leftBits == 8) {
            //先取出原数第一个字节
            c1 = data[inIdx++];
            //取第一个字节的低二位
            n2 = (byte) (c1 & 0x3);
            //取c1的高6位
            of1 = (byte) (((c1 & -128) == 0) ? c1 >> 2 : ((c1) >> 2) ^ 0xc0);
            //第一个字符
            out[outIdx++] = encodeTable[of1];
            // The single byte's 2 low bits become the top of a 6-bit value with zero fill; for
            // example, byte 77 gives 'T' and then index 16 'Q', so the result is "TQ==".
            out[outIdx++] = encodeTable[n2 << 4];
            out[outIdx++] = padding;
            out[outIdx++] = padding;
        } // 剩余2个字节
        else if (leftBits == 16) {
            c1 = data[inIdx++];
            c2 = data[inIdx++];

            n1 = (byte) (c2 & 0xf);
            n2 = (byte) (c1 & 0x3);

            of1 = (byte) (((c1 & -128) == 0) ? c1 >> 2 : ((c1) >> 2) ^ 0xc0);
            of2 = (byte) (((c2 & -128) == 0) ? c2 >> 4 : ((c2) >> 4) ^ 0xf0);
            out[outIdx++] = encodeTable[of1];
            out[outIdx++] = encodeTable[of2 | (n2 << 4)];
            // c2's 4 low bits fill the third character, followed by two zero bits; bytes 77 and 97
            // encode as "TWE=".
            out[outIdx++] = encodeTable[n1 << 2];
            out[outIdx++] = padding;
        }

        return new String(out);             //转成一个String返回
    }

    /**
     * 将一个已经进行Base64编码的字符串还原成byte字节数组。解码过
     * 程是编码过程的逆过程:
     * 
     * 1)字符串为null时返回null
     * 2)空格、制表符和换行符会被忽略
     * 3)去除这些字符后长度要可以被4整除，否则返回null
     * 4)包含无效字符或补码位置、数量不对时返回null
     */
    public static byte[] decode(String base64Str) {
        //判空
        if (base64Str == null) 
            return null;
        
        //将字符串转成字符数组，并去除空白字符
        char[] towats = base64Str.toCharArray();
        // Non-whitespace chars are packed to the front of the char array, and only the first len
        // entries are read after this.
        int len = removeWhitespace(towats);

        if (len % 4 != 0) {
            return null;          // 长度不能被4整除
        }

        int quads = len / 4;  // 组数
        // Empty or all-whitespace input decodes to an empty array rather than null.
        if (quads == 0) {
            return new byte[0];
        }
        // out is sized for full groups; a padded last group gets a shorter array, and the earlier
        // bytes are copied into it.
        byte[] out = new byte[quads * 3];

        // 四个字符的解码值
        byte preVal;
        byte val1;
        byte val2;
        byte val3;
        char preChar;
        char val1Char;
        char val2Char;
        char val3Char;

        int idx = 0;        // char数组的索引
        int outIdx = 0;        // byte数组的索引

        int i;
        // Every group except the last is handled here, since only the last may hold '='. '=' has
        // no table entry, so padding in an earlier group fails isBase64Char and returns null.
        for (i = 0; i < quads - 1; i++) {
            // 检查每4个字符的有效性
            preChar = towats[idx++];
            if (!isBase64Char(preChar))
                return null;
            
            val1Char = towats[idx++];
            if (!isBase64Char(val1Char))
                return null;
            
            val2Char = towats[idx++];
            if (!isBase64Char(val2Char))
                return null;
            
            val3Char = towats[idx++];
            if (!isBase64Char(val3Char))
                return null;
            
            
            //获取缓存的各个有效字符的解码值
            preVal = decodeTable[preChar];
            // Table values are 0–63 and never negative, so the shifts below need no sign masking;
            // four 6-bit values pack into 24 bits, which is three bytes.
            val1 = decodeTable[val1Char];
            val2 = decodeTable[val2Char];
            val3 = decodeTable[val3Char];
            
            //将四个字符的6位值还原为三个字节
            out[outIdx++] = (byte) (preVal << 2 | val1 >> 4);
            out[outIdx++] = (byte) (((val1 & 0xf) << 4) | ((val2 >> 2) & 0xf));
            out[outIdx++] = (byte) (val3 | (val2 << 6));
        }
        //最后一组四个字符
        //第一个字符
        preChar = towats[idx++];
        if (!isBase64Char(preChar))
            return null;
        
        //第二个字符
        val1Char = towats[idx++];
        if (!isBase64Char(val1Char))
            return null;
        
        // The third and fourth chars are not checked yet because they may be '='; the branches
        // below decide how many bytes this group yields.
        val2Char = towats[idx++];
        val3Char = towats[idx++];
        
        preVal = decodeTable[preChar];
        val1 = decodeTable[val1Char];
        
        
        if (isBase64Char(val2Char) && isBase64Char(val3Char)) {  // 都是有效字符，没有补码
            val2 = decodeTable[val2Char];
            val3 = decodeTable[val3Char];
            
            out[outIdx++] = (byte) (preVal << 2 | val1 >> 4);
            out[outIdx++] = (byte) (((val1 & 0xf) << 4) | ((val2 >> 2) & 0xf));
            out[outIdx++] = (byte) (val3 | (val2 << 6));
            return out;
        }
        
        if (isPadding(val2Char) && isPadding(val3Char)) { // 如果两个全是补码
            // With "==" only 8 bits are real, and the second value's 4 low bits must be zero; for
            // example, "TQ==" gives 19 << 2 | 16 >> 4 = 77.
            if ((val1 & 0xf) != 0)
                return null; // 剩余的bit位必须为0
            // After the loop, i equals quads - 1, so i * 3 bytes are already decoded.
            byte[] tmp = new byte[i * 3 + 1];
            System.arraycopy(out, 0, tmp, 0, i * 3);
            tmp[outIdx++] = (byte) (preVal << 2 | val1 >> 4);
            return tmp;
        } else if (!isPadding(val2Char) && isPadding(val3Char)) { // 一个补码
            val2 = decodeTable[val2Char];
            // With one '=' the group carries 16 bits, and the third value's 2 low bits must be
            // zero; for example, "TWE=" gives bytes 77 and 97.
            if ((val2 & 0x3) != 0)
                return null; // 最后两个bit位必须为0
            byte[] tmp = new byte[i * 3 + 2];
            System.arraycopy(out, 0, tmp, 0, i * 3);
            tmp[outIdx++] = (byte) (preVal << 2 | val1 >> 4);
            tmp[outIdx++] = (byte) ((val2 >> 2 & 0xf) | ((val1 & 0xf) << 4));
            return tmp;
        } else {
            // This branch is reached, for example, when '=' is followed by a char that is not '='.
            return null;        // 否则解码错误
        }
    }

    /**
     * Kept chars are shifted left in place in the given array, and the new logical length is
     * returned; entries past it are left as they were.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null)
            return 0;

        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i]))
                data[newSize++] = data[i];
        }
        return newSize;
    }
    /**
     * Only space, CR, LF and tab are dropped; every other char is left for the alphabet check.
     */
    private static boolean isWhitespace(char c) {
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }
}
