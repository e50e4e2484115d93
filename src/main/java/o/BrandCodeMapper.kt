/*
 * Turns a card brand into resource ids for the payment UI: mapBrand picks a logo, and
 * mapBrandLabel picks a hint label. Both are exhaustive when expressions with no else branch, so a
 * new CardBrand value will not compile until both functions handle it.
 */
package o

fun mapBrand(brand: CardBrand): Int {
    return when (brand) {
        CardBrand.VISA -> PaymentResources.BrandLogos.visaLogo
        CardBrand.MASTERCARD -> PaymentResources.BrandLogos.mastercardLogo
        CardBrand.DISCOVER -> PaymentResources.BrandLogos.discoverLogo
        CardBrand.AMEX -> PaymentResources.BrandLogos.amexLogo
        CardBrand.POSTFINANCE -> PaymentResources.BrandLogos.postFinanceLogo
        // Brands without a dedicated logo, including UNKNOWN and EMPTY, share the generic logo.
        CardBrand.DINERS_CLUB,
        CardBrand.JCB,
        CardBrand.MAESTRO,
        CardBrand.UNIONPAY,
        CardBrand.UNKNOWN,
        CardBrand.EMPTY -> PaymentResources.BrandLogos.genericLogo
    }
}

fun mapBrandLabel(brand: CardBrand): Int {
    return when (brand) {
        // Discover and Amex get the postal hint, Mastercard and Maestro the country hint, and
        // UnionPay its own label; every other brand gets stringRequired.
        CardBrand.DISCOVER -> PaymentResources.BrandLabels.stringPostalHint
        CardBrand.AMEX -> PaymentResources.BrandLabels.stringPostalHint
        CardBrand.MASTERCARD -> PaymentResources.BrandLabels.stringCountryHint
        CardBrand.VISA -> PaymentResources.BrandLabels.stringRequired
        CardBrand.MAESTRO -> PaymentResources.BrandLabels.stringCountryHint
        CardBrand.UNIONPAY -> PaymentResources.BrandLabels.stringUnionPay
        CardBrand.DINERS_CLUB -> PaymentResources.BrandLabels.stringRequired
        CardBrand.JCB -> PaymentResources.BrandLabels.stringRequired
        CardBrand.EMPTY -> PaymentResources.BrandLabels.stringRequired
        CardBrand.UNKNOWN -> PaymentResources.BrandLabels.stringRequired
        CardBrand.POSTFINANCE -> PaymentResources.BrandLabels.stringRequired
    }
}
