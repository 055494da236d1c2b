/*
 * Builds a short-lived HMAC-SHA256 JSON Web Token. The device id is the issuer, the caller's "now"
 * string is the subject, and issued-at and not-before are both the current instant.
 */
package com.syrano.library_play_sd_cloud_call_message.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.time.Instant;
import java.util.Date;

import org.apache.commons.lang3.RandomStringUtils;

public class JwtUtils {
    public static String createToken(String privateKey, String deviceID, String now) throws Exception {
        try {
            Instant nowInstant = Instant.now();
            // Adds a random 16-character alphanumeric nonce, so two tokens made in the same second
            // still differ.
            String nonce = RandomStringUtils.randomAlphanumeric(16);
            String token = JWT.create()
                    .withIssuer(deviceID)
                    .withSubject(now)
                    .withIssuedAt(Date.from(nowInstant))
                    .withNotBefore(Date.from(nowInstant))
                    .withClaim("nonce", nonce)
                    .withExpiresAt(Date.from(nowInstant.plusSeconds(100)))
                    .sign(Algorithm.HMAC256(privateKey));
            return token;
        } catch (Exception exception) {
            // Any failure in building or signing is rethrown as a plain Exception with a fixed
            // message.
            throw new Exception("failed to create token ");
        }
    }
}
