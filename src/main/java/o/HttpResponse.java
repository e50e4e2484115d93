/*
 * Builds a MissingFieldReport that lists the challenge-response fields found absent, choosing
 * which fields to check from the status and a two-character UI code. validate is the entry point.
 * It requires status "N" and a code of length 2, maps the code to one of five helpers, and each
 * helper starts from addBaseFields and adds fields specific to its type. Nearly every step also
 * advances two shared static ints as (value + constant) % 128. Their parity picks the boolean
 * passed to some addParam calls and, on several paths, whether a method returns or throws
 * ArithmeticException or NullPointerException, so results depend on the order of earlier calls.
 */
package o;

/**
 * Checks a challenge response for missing fields, depending on its UI type.
 * The counter arithmetic only drives the flow obfuscation; some parities throw on purpose.
 */
public final class HttpResponse {
    /**
     * Shared by every method here and never reset; most steps set it to (stateSeed + constant) %
     * 128, so it stays within 0..127 while its inputs are non-negative.
     */
    private static int stateCounter;
    /**
     * Starts at 1 and is rewritten from stateCounter in most steps; validate reads it before its
     * first branch, so the path a call takes depends on all calls made before it.
     */
    private static int stateSeed = 1;

    HttpResponse() {
    }

    /**
     * Returns either the report built here, which is used only for an absent status or a failed
     * code check, or the report from the chosen helper, which drops anything added here. The first
     * parity test and each helper's closing parity test decide whether it returns at all.
     */
    static MissingFieldReport validate(ChallengeParams params) {
        String code = params.getCode();
        MissingFieldReport request = new MissingFieldReport();
        // 84 marks an absent status; only then is ChallengeCompletionInd recorded on the local
        // report.
        int i = !ValueChecks.isPresent(params.getStatus()) ? 84 : 6;
        int i1 = 0;
        if (i != 6) {
            int seed = stateSeed;
            int i2 = seed & 0x57;
            // The bit expression reduces to stateSeed + 87 (2·(a|b) − (a^b) = a+b), so from the
            // initial stateSeed of 1 this gives 88.
            stateCounter = (((seed ^ 0x57 | i2) << 1) - ~-((seed | 0x57) & ~i2) - 1) % 128;
            request.addParam(false, "ChallengeCompletionInd");
            int seed1 = stateSeed;
            int i3 = seed1 ^ 0x59;
            int i4 = (seed1 & 0x59) << 1;
            stateCounter = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
        }
        // When the report says it is not enabled at this point, every type-specific check is
        // skipped and only this report is returned.
        if (!request.isEnabled()) {
            stateSeed = (stateCounter + 89) % 128;
            return request;
        }
        int seed = stateSeed;
        int i2 = seed ^ 3;
        // Reduces to stateSeed + 3. From the initial stateSeed of 1 it gives 4, which is even, so
        // the status test runs; an odd value falls to the final block and ends in
        // NullPointerException.
        int i3 = ((seed & 3 | i2) << 1) - ~-i2 - 1;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 82 : 69) == 69) {
            // Only status "N", compared ignoring case, leads on to the UI-type checks; any other
            // status returns addBaseFields alone.
            if ((params.getStatus().equalsIgnoreCase("N") ? 33 : 35) != 35) {
                // A code whose length is not 2 leaves the report disabled and sends control to the
                // AcsUiType entry below.
                request.setEnabled(ValueChecks.hasLength(code, 2));
                if (request.isEnabled()) {
                    int i4 = stateCounter;
                    int i5 = ((i4 | 0x18) << 1) - (i4 ^ 0x18);
                    // i5 is stateCounter + 24 and i6 is i5 − 1, that is stateCounter + 23.
                    // Continuing the trace from stateCounter 4 gives 27, which is odd, so the
                    // switch runs directly; an even value reaches the division by zero in the
                    // other branch.
                    int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
                    stateSeed = i6 % 128;
                    // UI type: 0 = "05", 1 = "01", 2 = "03", 3 = "04", 4 = "02", -1 = other
                    int i7;
                    selected: {
                        noMatch: {
                            code01: {
                                code02: {
                                    code03: {
                                        code04: {
                                            if ((i6 % 2 == 0 ? 0 : 1) != 0) {
                                                // A two-character string hashes as 31·c0 + c1, so
                                                // "01" gives 48·31 + 49 = 1537 and "02" through "05"
                                                // give 1538 through 1541. Each labeled break jumps
                                                // to the equals check that guards against a hash
                                                // collision for that code.
                                                switch (code.hashCode()) {
                                                    case 1537:
                                                        break code01;
                                                    case 1538:
                                                        break code02;
                                                    case 1539:
                                                        break code03;
                                                    case 1540:
                                                        break code04;
                                                    case 1541:
                                                        break;
                                                    default:
                                                        break noMatch;
                                                }
                                            } else {
                                                int codeHash = code.hashCode();
                                                try {
                                                    // Always throws ArithmeticException, and the catch
                                                    // rethrows it, so an even i6 never reaches the
                                                    // switch below.
                                                    int i8 = 82 / 0;
                                                } catch (Throwable e) {
                                                    throw e;
                                                }
                                                switch (codeHash) {
                                                    case 1537:
                                                        break code01;
                                                    case 1538:
                                                        break code02;
                                                    case 1539:
                                                        break code03;
                                                    case 1540:
                                                        break code04;
                                                    case 1541:
                                                        break;
                                                    default:
                                                        break noMatch;
                                                }
                                            }
                                            // Reached from case 1541; only the exact string "05"
                                            // selects index 0, and a collision with any other
                                            // string falls through to -1.
                                            if ((code.equals("05") ? 70 : 30) != 70) {
                                                break noMatch;
                                            }
                                            int i8 = stateCounter;
                                            stateSeed = (((i8 ^ 0x6f | i8 & 0x6f) << 1)
                                                    - (i8 & ~0x6f | ~i8 & 0x6f)) % 128;
                                            int i9 = (i8 & 0x52) + (i8 | 0x52);
                                            stateSeed = (~i9 + ((i9 & ~0) << 1)) % 128;
                                            i7 = 0;
                                            break selected;
                                        }
                                        // Target of case 1540: "04" selects index 3, which leads
                                        // to addLabels.
                                        if ((code.equals("04") ? 72 : 43) != 43) {
                                            int seed1 = stateSeed;
                                            int i8 = seed1 & 0x65;
                                            stateCounter = (i8 + (seed1 ^ 0x65 | i8)) % 128;
                                            int i9 = seed1 & 0x1b;
                                            stateCounter = (((seed1 ^ 0x1b | i9) << 1)
                                                    - ((seed1 | 0x1b) & ~i9)) % 128;
                                            i7 = 3;
                                            break selected;
                                        }
                                        break noMatch;
                                    }
                                    // Target of case 1539: "03" selects index 2, which leads to
                                    // addSelectInfo.
                                    if (!code.equals("03")) {
                                        break noMatch;
                                    }
                                    int i8 = stateCounter;
                                    int i9 = (i8 ^ 0x79 | i8 & 0x79) << 1;
                                    int i10 = -(i8 & ~0x79 | ~i8 & 0x79);
                                    int i11 = ((i9 ^ i10) + ((i10 & i9) << 1)) % 128;
                                    stateSeed = i11;
                                    stateCounter = (((i11 ^ 0x65 | i11 & 0x65) << 1)
                                            - (~i11 & 0x65 | i11 & ~0x65)) % 128;
                                    i7 = 2;
                                    break selected;
                                }
                                // Target of case 1538: "02" selects index 4, which leads to
                                // addChallengeInfo.
                                if ((code.equals("02") ? 15 : 94) != 15) {
                                    break noMatch;
                                }
                                int i8 = stateCounter;
                                int i9 = i8 & 0xf;
                                stateSeed = (i9 + (i8 ^ 0xf | i9)) % 128;
                                int i10 = i8 & 0x53;
                                int i11 = -(-(i8 ^ 0x53 | i10));
                                stateSeed = (((i10 | i11) << 1) - (i11 ^ i10)) % 128;
                                i7 = 4;
                                break selected;
                            }
                            // Target of case 1537: "01" selects index 1, which leads to
                            // addSubmitLabel; a string that fails this check falls out of the
                            // block to index -1.
                            if ((code.equals("01") ? 65 : 53) != 53) {
                                int seed1 = stateSeed;
                                int i8 = seed1 & 0x35;
                                int i9 = -(-(seed1 | 0x35));
                                int i10 = ((i8 ^ i9) + ((i9 & i8) << 1)) % 128;
                                stateCounter = i10;
                                int i11 = i10 | 0x5d;
                                stateSeed = ((i11 << 1) - (i11 & ~(i10 & 0x5d))) % 128;
                                i7 = 1;
                                break selected;
                            }
                        }
                        // Reached by the default case or by any failed equals check, so an unknown
                        // code gets only the base-field checks.
                        i7 = -1;
                    }
                    if (i7 != 0) {
                        if (i7 != 1) {
                            if (i7 != 2) {
                                if (i7 != 3) {
                                    int i8 = 99;
                                    if (i7 != 4) {
                                        // Unknown UI code: base fields only. i9 is stateSeed +
                                        // 125, and an even value returns the report while an odd
                                        // one ends in NullPointerException.
                                        MissingFieldReport request1 = addBaseFields(params);
                                        int i9 = stateSeed + 125;
                                        stateCounter = i9 % 128;
                                        if ((i9 % 2 != 0 ? 8 : i8) != 8) {
                                            return request1;
                                        }
                                        try {
                                            ((HttpResponse) null).baseHashCode();
                                            throw null;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                    // Code "02" checks info text, the auth label and select items.
                                    // i11 reduces to stateSeed + 99; an even value returns, and an
                                    // odd one divides by zero.
                                    MissingFieldReport request1 = addChallengeInfo(params);
                                    int seed1 = stateSeed;
                                    int i9 = seed1 & 0x63;
                                    int i10 = -(-(seed1 ^ 0x63 | i9));
                                    int i11 = (i9 & i10) + (i10 | i9);
                                    stateCounter = i11 % 128;
                                    if ((i11 % 2 != 0 ? 1 : 0) != 1) {
                                        return request1;
                                    }
                                    try {
                                        int i12 = 63 / 0;
                                        return request1;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                // Code "04" returns on every path, after advancing stateCounter by
                                // stateSeed + 7.
                                MissingFieldReport request1 = addLabels(params);
                                int seed1 = stateSeed;
                                stateCounter = (((seed1 ^ 7 | seed1 & 7) << 1)
                                        - ~-(seed1 & ~7 | ~seed1 & 7) - 1) % 128;
                                return request1;
                            }
                            // Code "03". i8 is stateCounter + 39; an odd value returns, and an
                            // even one reaches the division by zero.
                            MissingFieldReport request1 = addSelectInfo(params);
                            int i8 = stateCounter + 40 - 1;
                            stateSeed = i8 % 128;
                            if ((i8 % 2 == 0 ? 37 : 14) != 14) {
                                try {
                                    int i9 = 50 / 0;
                                    return request1;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            return request1;
                        }
                        // Code "01". i10 reduces to stateCounter + 23; an odd value returns, and
                        // an even one calls through a null reference.
                        MissingFieldReport request1 = addSubmitLabel(params);
                        int i8 = stateCounter;
                        int i9 = i8 | 0x17;
                        int i10 = (i9 << 1) - (~(i8 & 0x17) & i9);
                        stateSeed = i10 % 128;
                        if ((i10 % 2 == 0 ? 1 : i1) == 0) {
                            return request1;
                        }
                        try {
                            ((HttpResponse) null).baseHashCode();
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Code "05" returns addAuthInfo's report on every path; stateSeed becomes
                    // stateCounter + 84 − 1.
                    MissingFieldReport request1 = addAuthInfo(params);
                    int i8 = stateCounter;
                    int i9 = ((i8 | 0x54) << 1) - (i8 ^ 0x54);
                    stateSeed = (~i9 + ((i9 & ~0) << 1)) % 128;
                    return request1;
                }
                // Status "N" with a code whose length is not 2 records AcsUiType as a raw entry on
                // the local report.
                request.addRaw("AcsUiType");
                int seed1 = stateSeed;
                int i4 = seed1 ^ 0x21;
                int i5 = -(-((seed1 & 0x21) << 1));
                int i6 = (i4 & i5) + (i5 | i4);
                stateCounter = i6 % 128;
                // i6 reduces to stateSeed + 33; an even value returns the report, and an odd one
                // divides by zero.
                if ((i6 % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int i7 = 6 / 0;
                        return request;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return request;
            }
            // Any status other than "N" is checked for the base fields only; i4 is stateSeed + 59,
            // and only an even value returns.
            MissingFieldReport request1 = addBaseFields(params);
            int seed1 = stateSeed;
            int i4 = (seed1 & 0x3b) + (seed1 | 0x3b);
            stateCounter = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : i1) == 0) {
                return request1;
            }
            try {
                ((HttpResponse) null).baseHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reached when the first parity value is odd. The comparison result is discarded and the
        // call through null raises NullPointerException.
        params.getStatus().equalsIgnoreCase("N");
        try {
            ((HttpResponse) null).baseHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Checks base fields plus ChallengeInfoText, SubmitAuthenticationLabel and
     * ChallengeSelectInfo, recording each one found missing with a false flag.
     */
    private static MissingFieldReport addChallengeInfo(ChallengeParams params) {
        int i = stateCounter;
        // i1 reduces to stateCounter + 55; an odd value takes the plain branch, and an even one
        // throws at the division below.
        int i1 = (i ^ 0x37) + ((i & 0x37) << 1);
        stateSeed = i1 % 128;
        int i2 = i1 % 2 == 0 ? 39 : 18;
        int i3 = 0;
        MissingFieldReport request;
        infoChecked: {
            if (i2 != 39) {
                request = addBaseFields(params);
                // 3 means the fields passed checkValid, so the ChallengeInfoText entry is skipped.
                if ((!ValueChecks.checkValid(params.getFields()) ? 24 : 3) == 3) {
                    break infoChecked;
                }
            } else {
                request = addBaseFields(params);
                boolean hasInfoText = ValueChecks.checkValid(params.getFields());
                try {
                    int i4 = 88 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (hasInfoText) {
                    break infoChecked;
                }
            }
            int seed = stateSeed;
            int i4 = seed ^ 0x5d;
            int i5 = -(-((seed & 0x5d) << 1));
            stateCounter = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
            request.addParam(false, "ChallengeInfoText");
            int seed1 = stateSeed;
            stateCounter = ((seed1 & 0x11) + (seed1 | 0x11)) % 128;
        }
        // Auth fields failing checkValid record SubmitAuthenticationLabel.
        if (!ValueChecks.checkValid(params.getAuthFields())) {
            int seed = stateSeed;
            stateCounter = (((seed | 0x17) << 1) - (seed ^ 0x17)) % 128;
            request.addParam(false, "SubmitAuthenticationLabel");
            int i4 = stateCounter;
            int i5 = i4 ^ 7;
            int i6 = -(-((i4 & 7) << 1));
            stateSeed = (((i5 | i6) << 1) - (i6 ^ i5)) % 128;
        }
        // An empty item list (size 0 or less) records ChallengeSelectInfo.
        if ((params.getItems().size() <= 0 ? 65 : 87) != 87) {
            int i4 = stateCounter;
            int i5 = i4 & 0x41;
            int i6 = (i4 | 0x41) & ~i5;
            int i7 = i5 << 1;
            stateSeed = ((i6 & i7) + (i6 | i7)) % 128;
            request.addParam(false, "ChallengeSelectInfo");
            stateSeed = (stateCounter + 88 - 1) % 128;
        }
        int i4 = stateCounter;
        int i5 = i4 & 0x33;
        // i6 reduces to stateCounter + 51; an odd value returns the report, and an even one raises
        // NullPointerException.
        int i6 = ((i4 ^ 0x33 | i5) << 1) - ~-((i4 | 0x33) & ~i5) - 1;
        stateSeed = i6 % 128;
        if ((i6 % 2 == 0 ? 1 : i3) != 1) {
            return request;
        }
        try {
            ((HttpResponse) null).baseHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Checks base fields plus ChallengeInfoText and OobContinueLabel; stateCounter starts from
     * stateSeed + 15.
     */
    private static MissingFieldReport addLabels(ChallengeParams params) {
        stateCounter = (stateSeed + 15) % 128;
        MissingFieldReport request = addBaseFields(params);
        if ((!ValueChecks.checkValid(params.getFields()) ? 14 : 1) == 14) {
            int i = stateCounter;
            int i1 = i & 0x17;
            int i2 = i1 - ~(i ^ 0x17 | i1) - 1;
            stateSeed = i2 % 128;
            // i2 reduces to stateCounter + 23; an odd value records ChallengeInfoText with false
            // and an even one with true.
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                request.addParam(false, "ChallengeInfoText");
            } else {
                request.addParam(true, "ChallengeInfoText");
            }
            int seed = stateSeed;
            int i3 = (seed ^ 0x2d | seed & 0x2d) << 1;
            int i4 = -(seed & ~0x2d | ~seed & 0x2d);
            stateCounter = ((i3 & i4) + (i4 | i3)) % 128;
        }
        // 94 means the SDK reference is absent, which records OobContinueLabel.
        if ((!ValueChecks.isPresent(params.getSdkRef()) ? 94 : 28) == 94) {
            int i = stateCounter;
            int i1 = i & 0x7b;
            int i2 = -(-(i ^ 0x7b | i1));
            stateSeed = ((i1 & i2) + (i2 | i1)) % 128;
            request.addParam(false, "OobContinueLabel");
            int i3 = stateCounter;
            stateSeed = ((i3 & 0x43) + (i3 | 0x43)) % 128;
        }
        int i = stateCounter;
        int i1 = i & 0x4f;
        int i2 = (i ^ 0x4f | i1) << 1;
        int i3 = -((i | 0x4f) & ~i1);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateSeed = i4 % 128;
        // i4 is stateCounter + 79; an odd value returns, and an even one raises
        // NullPointerException.
        if ((i4 % 2 == 0 ? 47 : 2) == 2) {
            return request;
        }
        try {
            ((HttpResponse) null).baseHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same checks as addChallengeInfo, but it returns on every path with no closing parity test.
     */
    private static MissingFieldReport addSelectInfo(ChallengeParams params) {
        int i = stateCounter;
        int i1 = i & 0x65;
        int i2 = i ^ 0x65 | i1;
        stateSeed = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        MissingFieldReport request = addBaseFields(params);
        // 59 marks fields that fail checkValid; i4 holds a parity that nothing reads, and the flag
        // is always false.
        if ((!ValueChecks.checkValid(params.getFields()) ? 59 : 49) == 59) {
            int seed = stateSeed;
            int i3 = (seed & ~0x35 | ~seed & 0x35) + ((seed & 0x35) << 1);
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            request.addParam(false, "ChallengeInfoText");
            int seed1 = stateSeed;
            int i5 = (seed1 & 0x18) + (seed1 | 0x18);
            stateCounter = (~i5 + ((i5 & ~0) << 1)) % 128;
        }
        if (!ValueChecks.checkValid(params.getAuthFields())) {
            int i3 = stateCounter;
            stateSeed = ((i3 & 0x11) + (i3 | 0x11)) % 128;
            request.addParam(false, "SubmitAuthenticationLabel");
            int seed = stateSeed;
            stateCounter = ((seed ^ 0x2f) + ((seed & 0x2f) << 1)) % 128;
        }
        // 1 means the item list size is 0 or less, which records ChallengeSelectInfo.
        if ((params.getItems().size() <= 0 ? 1 : 0) != 0) {
            int seed = stateSeed;
            stateCounter = (((seed | 0xf) << 1) - (seed ^ 0xf)) % 128;
            request.addParam(false, "ChallengeSelectInfo");
            int seed1 = stateSeed;
            int i3 = seed1 & 0x6f;
            int i4 = (seed1 | 0x6f) & ~i3;
            int i5 = -(-(i3 << 1));
            stateCounter = ((i4 & i5) + (i4 | i5)) % 128;
        }
        int i3 = stateCounter;
        int i4 = i3 & 0x7b;
        // Reduces to stateCounter + 123 % 128 and is the last shared-state update before
        // returning.
        stateSeed = (i4 - ~(i3 ^ 0x7b | i4) - 1) % 128;
        return request;
    }

    /**
     * Checks base fields, then SubmitAuthenticationLabel, then ChallengeInfoText, so the auth
     * label is added before the info text.
     */
    private static MissingFieldReport addSubmitLabel(ChallengeParams params) {
        int i = stateCounter;
        int i1 = i & 0x53;
        // -(-(x)) is x and ~x is −x − 1, so this is (stateCounter & 0x53) + (stateCounter | 0x53),
        // that is stateCounter + 83.
        stateSeed = (i1 - ~-(-(i ^ 0x53 | i1)) - 1) % 128;
        MissingFieldReport request = addBaseFields(params);
        // 62 marks auth fields that fail checkValid.
        int i2 = !ValueChecks.checkValid(params.getAuthFields()) ? 62 : 84;
        int i3 = 0;
        if (i2 == 62) {
            int seed = stateSeed;
            int i4 = seed & ~0x11 | ~seed & 0x11;
            int i5 = -(-((seed & 0x11) << 1));
            stateCounter = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
            request.addParam(false, "SubmitAuthenticationLabel");
            int i6 = stateCounter;
            int i7 = (i6 ^ 0x25 | i6 & 0x25) << 1;
            int i8 = -(i6 & ~0x25 | ~i6 & 0x25);
            stateSeed = ((i7 & i8) + (i8 | i7)) % 128;
        }
        if (!ValueChecks.checkValid(params.getFields())) {
            int i4 = stateCounter;
            stateSeed = ((i4 & 0x15) + (i4 | 0x15)) % 128;
            request.addParam(false, "ChallengeInfoText");
            int seed = stateSeed;
            int i5 = (seed ^ 0x1f | seed & 0x1f) << 1;
            int i6 = -(seed & ~0x1f | ~seed & 0x1f);
            stateCounter = ((i5 & i6) + (i6 | i5)) % 128;
        }
        int i4 = stateCounter;
        int i5 = i4 ^ 0x6d;
        int i6 = -(-((i4 & 0x6d) << 1));
        // i7 reduces to stateCounter + 109; an odd value returns the report.
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateSeed = i7 % 128;
        if ((i7 % 2 == 0 ? 1 : i3) != 1) {
            return request;
        }
        try {
            // Throwing null raises NullPointerException, which the catch rethrows unchanged.
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Checks base fields plus the payload. It is the only helper that disables the report, and
     * that happens when the payload is absent.
     */
    private static MissingFieldReport addAuthInfo(ChallengeParams params) {
        int seed = stateSeed;
        int i = (seed | 0x6b) << 1;
        int i1 = -(seed ^ 0x6b);
        // i + i1 equals seed + 107; an even value builds the report, and an odd one goes to the
        // final block and ends in NullPointerException.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        stateCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 92 : 52) == 52) {
            MissingFieldReport request = addBaseFields(params);
            if (!ValueChecks.isPresent(params.getPayload())) {
                int seed1 = stateSeed;
                int i3 = (seed1 ^ 0x3a) + ((seed1 & 0x3a) << 1) - 1;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                // Disabling comes before addRaw, so callers see the report as not enabled and an
                // AcsHTML raw entry.
                request.setEnabled(false);
                request.addRaw("AcsHTML");
            }
            int i3 = stateCounter;
            int i4 = i3 & 5;
            // i5 reduces to stateCounter + 5; an odd value returns the report, and an even one
            // raises NullPointerException.
            int i5 = i4 - ~(i3 ^ 5 | i4) - 1;
            stateSeed = i5 % 128;
            if ((i5 % 2 == 0 ? 64 : 17) == 17) {
                return request;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Both results are discarded; control goes straight to the null-receiver call.
        addBaseFields(params);
        ValueChecks.isPresent(params.getPayload());
        try {
            ((HttpResponse) null).baseHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates a new report on each call and records the base identifiers, counter, status and
     * version that are missing. Three of the entries carry a flag chosen by the parity of the
     * shared state.
     */
    private static MissingFieldReport addBaseFields(ChallengeParams params) {
        MissingFieldReport request = new MissingFieldReport();
        if (!ValueChecks.isPresent(params.getAcsData())) {
            int seed = stateSeed;
            // i is stateSeed + 107; an even value records ThreeDSServerTransID with false and an
            // odd one with true.
            int i = (seed & 0x6b) + (seed | 0x6b);
            stateCounter = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                request.addParam(false, "ThreeDSServerTransID");
            } else {
                request.addParam(true, "ThreeDSServerTransID");
            }
        }
        boolean hasCounter = ValueChecks.isPresent(params.getValidity());
        int i = 19;
        if ((!hasCounter ? 19 : 39) != 39) {
            // i1 is stateCounter + 89. For example, stateCounter 10 gives 99, which is odd and
            // records AcsCounterAtoS with false; an even value records it with true.
            int i1 = stateCounter + 91 - 1 - 1;
            stateSeed = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : 1) != 1) {
                request.addParam(true, "AcsCounterAtoS");
            } else {
                request.addParam(false, "AcsCounterAtoS");
            }
        }
        if (!ValueChecks.isPresent(params.getTransId())) {
            int i1 = stateCounter;
            int i2 = i1 & 0x79;
            int i3 = (i1 | 0x79) & ~i2;
            int i4 = i2 << 1;
            // i5 reduces to stateCounter + 121; an even value compares 19 with 66 and records
            // true, and an odd value records false.
            int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
            stateSeed = i5 % 128;
            if ((i5 % 2 != 0 ? 66 : i) != 66) {
                request.addParam(true, "AcsTransID");
            } else {
                request.addParam(false, "AcsTransID");
            }
            int i6 = stateSeed + 77 - 1;
            stateCounter = (~i6 + ((i6 & ~0) << 1)) % 128;
        }
        if (ValueChecks.isPresent(params.getStatus())) {
            // Unlike validate's case-insensitive "N" test, this match is exact: "y" does not
            // trigger the count check.
            if (params.getStatus().equals("Y")) {
                int seed1 = stateSeed;
                stateCounter = ((seed1 & 0x33) + (seed1 | 0x33)) % 128;
                // With status "Y", a count failing hasLength(…, 1) records TransStatus.
                if (!ValueChecks.hasLength(params.getCount(), 1)) {
                    int seed2 = stateSeed;
                    int i1 = seed2 | 0x17;
                    int i2 = i1 << 1;
                    int i3 = -(~(seed2 & 0x17) & i1);
                    int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
                    stateCounter = i4 % 128;
                    int i5 = i4 % 2;
                    request.addParam(false, "TransStatus");
                }
            }
        } else {
            // An absent status records ChallengeCompletionInd here as well, so the helper reports
            // carry it without relying on validate's local report.
            int i1 = stateCounter;
            int i2 = (i1 ^ 0x43) + ((i1 & 0x43) << 1);
            stateSeed = i2 % 128;
            int i3 = i2 % 2;
            request.addParam(false, "ChallengeCompletionInd");
            int seed1 = stateSeed;
            int i4 = seed1 & 0x2d;
            int i5 = seed1 ^ 0x2d | i4;
            stateCounter = ((i4 ^ i5) + ((i5 & i4) << 1)) % 128;
        }
        // An absent ACS reference records MessageVersion.
        if (!ValueChecks.isPresent(params.getAcsRef())) {
            stateSeed = (stateCounter + 44 - 1) % 128;
            request.addParam(false, "MessageVersion");
            int i1 = stateCounter;
            int i2 = i1 | 0x4f;
            stateSeed = ((i2 << 1) - (~(i1 & 0x4f) & i2)) % 128;
        }
        // An absent SDK transaction ID records SdkTransID.
        if (!ValueChecks.isPresent(params.getSdkTransId())) {
            int i1 = stateCounter;
            int i2 = (i1 ^ 0x5f | i1 & 0x5f) << 1;
            int i3 = -(i1 & ~0x5f | ~i1 & 0x5f);
            stateSeed = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
            request.addParam(false, "SdkTransID");
            int seed1 = stateSeed;
            stateCounter = (((seed1 | 0x31) << 1) - (seed1 ^ 0x31)) % 128;
        }
        int i1 = stateCounter;
        int i2 = i1 & 0x79;
        int i3 = -(-(i1 ^ 0x79 | i2));
        // Final update: stateSeed becomes stateCounter + 121 % 128 before the report is returned.
        stateSeed = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        return request;
    }

    /**
     * Delegates to Object.hashCode; every call site shown invokes it through a null reference, so
     * each one raises NullPointerException before this body runs.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
