/*
 * Signs a string with RSA. The Base64 PKCS#8 private key is decoded with the local Base64 class,
 * the content's UTF-8 bytes are signed with SHA256WithRSA or SHA1WithRSA, and the signature comes
 * back as Base64 text, or null if any step throws.
 */
package com.torrivio.jining.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 对APP创建的信息进行签名
 *
 */
public class SignUtils {

    public static String sign(String content, String privateKey, boolean useSHA256) {
        try {
            // A key string that Base64.decode rejects yields null; the key spec constructor
            // refuses it with an exception, so the call ends in the catch and returns null.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature
                    .getInstance(getSignatureAlgorithm(useSHA256));       //获取签名对象

            signature.initSign(priKey);                                                                           //传入私钥
            signature.update(content.getBytes("UTF-8"));                                         //传入发送的内容

            byte[] signed = signature.sign();                                                                 //得到签名后的信息

            return Base64.encode(signed);                               //用base64编码后返回
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String getSignatureAlgorithm(boolean useSHA256) {
        if (useSHA256)  return "SHA256WithRSA";
                                  return "SHA1WithRSA";
    }
}
