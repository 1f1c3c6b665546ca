// Stand-in for the store's back-end: fiscal documents of the recorded sales (NFC-e with its
// authorisation, SAT CF-e, or an NFC-e in offline contingency, chosen by the store's seed setting
// and the terminal's contingency flag), served as a JSON string literal, the access key, and the
// exchange coupons of chosen items.
package server;

import static server.StubServer.child;
import static server.StubServer.digits;
import static server.StubServer.list;
import static server.StubServer.money;
import static server.StubServer.num;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import server.Checkout.Sale;
import server.StubServer.Fail;
import server.StubServer.Req;
import server.Store.Item;

final class Receipts {

    private static final String NFE_NS = "http://www.portalfiscal.inf.br/nfe";
    private static final BigDecimal TAX_RATE = new BigDecimal("0.1345");

    private final Store store;
    private final Checkout checkout;

    Receipts(Store store, Checkout checkout) {
        this.store = store;
        this.checkout = checkout;
    }

    void routes(StubServer s) {
        s.route("GET", "api/comprovante/getcupomxml/{id}", r -> xml(checkout.sale(r.p("id"))));
        s.route("POST", "api/comprovante/cupomtrocajson/{id}", this::exchangeCoupon);
    }

    // ---------------------------------------------------------------- access key

    /** 44 digits: NFC-e (cUF AAMM CNPJ mod serie nNF tpEmis cNF DV) or CF-e SAT (… nserieSAT nCFe cNF DV). */
    static String accessKey(JsonObject st, Sale sale) {
        String head = pad(num(st, "cUF", 35), 2) + sale.when.format(DateTimeFormatter.ofPattern("yyMM")) + pad(digits(str(st, "cnpj")), 14);
        String body = "SAT".equals(sale.type)
                ? "59" + pad(digits(str(st, "numeroSerieSat", "900000000")), 9) + pad(sale.nNF, 6) + pad(sale.cNF % 1_000_000, 6)
                : "65" + pad(sale.serie, 3) + pad(sale.nNF, 9) + ("CONTINGENCIA".equals(sale.type) ? "9" : "1") + pad(sale.cNF, 8);
        String key = head + body;
        int sum = 0, weight = 2;
        for (int i = key.length() - 1; i >= 0; i--) {
            sum += (key.charAt(i) - '0') * weight;
            weight = weight == 9 ? 2 : weight + 1;
        }
        int dv = 11 - sum % 11;
        return key + (dv >= 10 ? 0 : dv);
    }

    private static String pad(Object value, int width) {
        String s = digits(String.valueOf(value));
        if (s.length() > width) s = s.substring(s.length() - width);
        return "0".repeat(width - s.length()) + s;
    }

    // ---------------------------------------------------------------- XML helpers

    private static String esc(Object v) {
        return String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Leaf element; left out when the value is null or blank (an empty leaf would not parse as a number). */
    private static String t(String name, Object value) {
        return value == null || String.valueOf(value).isBlank() ? "" : "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    private static String e(String name, String attributes, String... children) {
        return "<" + name + (attributes == null ? "" : " " + attributes) + ">" + String.join("", children) + "</" + name + ">";
    }

    private static String m(BigDecimal v) {
        return money(v).toPlainString();
    }

    private static String sha(String text, boolean hex) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            if (!hex) return Base64.getEncoder().encodeToString(d);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * The Signature element has the layout of an XML-DSig enveloped signature but is not a real
     * one. Its SignatureValue is the Base64 of a hex SHA-1 digest of the signed text followed by
     * the id, whereas XML-DSig with rsa-sha1 carries an RSA signature over the canonicalised
     * SignedInfo. Its X509Certificate holds the Base64 of a plain text line rather than an encoded
     * X.509 certificate, so no standard validator will accept these documents.
     */
    private static String signature(String uri, String signed) {
        String algorithm = "http://www.w3.org/2000/09/xmldsig#";
        String c14n = "http://www.w3.org/TR/2001/REC-xml-c14n-20010315";
        return e("Signature", "xmlns=\"" + algorithm + "\"",
                e("SignedInfo", null,
                        "<CanonicalizationMethod Algorithm=\"" + c14n + "\"/>",
                        "<SignatureMethod Algorithm=\"" + algorithm + "rsa-sha1\"/>",
                        e("Reference", "URI=\"#" + uri + "\"",
                                e("Transforms", null, "<Transform Algorithm=\"" + algorithm + "enveloped-signature\"/>",
                                        "<Transform Algorithm=\"" + c14n + "\"/>"),
                                "<DigestMethod Algorithm=\"" + algorithm + "sha1\"/>",
                                t("DigestValue", sha(signed, false)))),
                t("SignatureValue", Base64.getEncoder().encodeToString((sha(signed, true) + uri).getBytes(StandardCharsets.UTF_8))),
                e("KeyInfo", null, e("X509Data", null, t("X509Certificate",
                        Base64.getEncoder().encodeToString(("CERTIFICADO DE TESTE " + uri).getBytes(StandardCharsets.UTF_8))))));
    }

    // ---------------------------------------------------------------- per-line figures

    /** Line discounts: each item's own discount plus its share of the sale's other discounts. */
    private static List<BigDecimal> lineDiscounts(Sale s) {
        List<BigDecimal> out = new ArrayList<>();
        BigDecimal own = BigDecimal.ZERO, netBase = BigDecimal.ZERO;
        for (Item i : s.lines) {
            BigDecimal d = i.grossTotal().subtract(i.total()).add(s.promoShares.getOrDefault(i, BigDecimal.ZERO));
            out.add(d);
            own = own.add(d);
            netBase = netBase.add(i.grossTotal().subtract(d));
        }
        BigDecimal extra = s.discount.subtract(own);
        if (extra.signum() <= 0 || netBase.signum() == 0) return out;
        BigDecimal spread = BigDecimal.ZERO;
        int largest = 0;
        List<BigDecimal> nets = new ArrayList<>();
        for (int k = 0; k < s.lines.size(); k++) nets.add(s.lines.get(k).grossTotal().subtract(out.get(k)));
        for (int k = 0; k < s.lines.size(); k++) {
            if (nets.get(k).compareTo(nets.get(largest)) > 0) largest = k;
            BigDecimal share = extra.multiply(nets.get(k)).divide(netBase, 2, RoundingMode.DOWN);
            out.set(k, out.get(k).add(share));
            spread = spread.add(share);
        }
        out.set(largest, out.get(largest).add(extra.subtract(spread)));
        return out;
    }

    private static BigDecimal tax(BigDecimal net) {
        return money(net.multiply(TAX_RATE));
    }

    private String info(Sale s, BigDecimal taxes) {
        StringBuilder sb = new StringBuilder("Trib aprox R$ " + m(taxes) + " Fonte: IBPT. Pre-venda " + s.ps.numSeq
                + " - Vendedor: " + (s.lines.isEmpty() ? "" : s.lines.get(0).sellerName) + ".");
        if (s.credits.signum() > 0) sb.append(" Credito utilizado R$ ").append(m(s.credits)).append('.');
        if (s.bonus.signum() > 0) sb.append(" Bonus CRM R$ ").append(m(s.bonus)).append('.');
        for (String note : s.notes) sb.append(' ').append(note).append('.');
        return sb.toString();
    }

    /** Payments of the document: the options paid, plus store credit (05) and CRM bonus (99). */
    private List<JsonObject> fiscalPayments(Sale s) {
        List<JsonObject> out = new ArrayList<>(s.payments);
        if (s.credits.signum() > 0) out.add(obj("tPag", 5, "valorTotal", s.credits));
        if (s.bonus.signum() > 0) out.add(obj("tPag", 99, "valorTotal", s.bonus));
        return out;
    }

    // ---------------------------------------------------------------- documents

    String xml(Sale s) {
        return "SAT".equals(s.type) ? cfe(s) : nfe(s);
    }

    private String nfe(Sale s) {
        JsonObject st = store.store(s.ps.storeId), company = child(store.seed, "empresa");
        boolean contingency = "CONTINGENCIA".equals(s.type);
        String dh = s.when.atOffset(ZoneOffset.ofHours(-3)).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        String id = "NFe" + s.key;
        String ide = e("ide", null, t("cUF", num(st, "cUF", 35)), t("cNF", pad(s.cNF, 8)), t("natOp", "VENDA"), t("mod", "65"),
                t("serie", s.serie), t("nNF", s.nNF), t("dhEmi", dh), t("tpNF", "1"), t("idDest", "1"),
                t("cMunFG", num(st, "codMunicipio", 0)), t("tpImp", "4"), t("tpEmis", contingency ? "9" : "1"),
                t("cDV", s.key.substring(43)), t("tpAmb", "2"), t("finNFe", "1"), t("indFinal", "1"), t("indPres", "1"),
                t("procEmi", "0"), t("verProc", "1.0"), contingency ? t("dhCont", dh) : "",
                contingency ? t("xJust", store.contingency.getOrDefault(s.ps.terminal, "Emissao em contingencia off-line da NFC-e")) : "");
        String emit = e("emit", null, t("CNPJ", digits(str(st, "cnpj"))), t("xNome", str(company, "razaoSocial")),
                t("xFant", str(st, "nomeFantasia")),
                e("enderEmit", null, t("xLgr", str(st, "logradouro")), t("nro", nro(st)), t("xCpl", str(st, "complemento")),
                        t("xBairro", str(st, "bairro")), t("cMun", num(st, "codMunicipio", 0)), t("xMun", str(st, "cidade")),
                        t("UF", str(st, "uf")), t("CEP", digits(str(st, "cep"))), t("cPais", "1058"), t("xPais", "BRASIL"),
                        t("fone", digits(str(company, "fone")))),
                t("IE", digits(str(company, "ie"))), t("CRT", num(company, "crt", 1)));
        String dest = s.document.isEmpty() ? "" : e("dest", null, t(s.document.length() > 11 ? "CNPJ" : "CPF", s.document),
                t("xNome", str(s.client, "nome")), t("indIEDest", "9"), t("email", s.email));
        StringBuilder det = new StringBuilder();
        List<BigDecimal> discounts = lineDiscounts(s);
        BigDecimal vProd = BigDecimal.ZERO, vDesc = BigDecimal.ZERO, taxes = BigDecimal.ZERO;
        for (int k = 0; k < s.lines.size(); k++) {
            Item i = s.lines.get(k);
            BigDecimal d = discounts.get(k), lineTax = tax(i.grossTotal().subtract(d));
            vProd = vProd.add(i.grossTotal());
            vDesc = vDesc.add(d);
            taxes = taxes.add(lineTax);
            det.append(e("det", "nItem=\"" + (k + 1) + "\"",
                    e("prod", null, t("cProd", i.sku.reference()), t("cEAN", i.sku.barcode()),
                            t("xProd", i.description() + " " + i.sku.size() + (i.gift ? " (BRINDE)" : "")),
                            t("NCM", pad(digits(str(i.sku.product(), "ncm", "0")), 8)), t("CFOP", "5102"), t("uCom", "UN"),
                            t("qCom", i.qtd), t("vUnCom", m(i.original)), t("vProd", m(i.grossTotal())),
                            t("cEANTrib", i.sku.barcode()), t("uTrib", "UN"), t("qTrib", i.qtd), t("vUnTrib", m(i.original)),
                            d.signum() > 0 ? t("vDesc", m(d)) : "", t("indTot", "1")),
                    e("imposto", null, t("vTotTrib", m(lineTax)),
                            e("ICMS", null, e("ICMSSN102", null, t("orig", "0"), t("CSOSN", "102"))),
                            e("PIS", null, e("PISOutr", null, t("CST", "49"), t("qBCProd", "0.0000"), t("vAliqProd", "0.0000"), t("vPIS", "0.00"))),
                            e("COFINS", null, e("COFINSOutr", null, t("CST", "49"), t("qBCProd", "0.0000"), t("vAliqProd", "0.0000"), t("vCOFINS", "0.00"))))));
        }
        BigDecimal vNF = vProd.subtract(vDesc);
        String zero = "0.00";
        String total = e("total", null, e("ICMSTot", null, t("vBC", zero), t("vICMS", zero), t("vICMSDeson", zero), t("vFCP", zero),
                t("vBCST", zero), t("vST", zero), t("vFCPST", zero), t("vFCPSTRet", zero), t("vProd", m(vProd)), t("vFrete", zero),
                t("vSeg", zero), t("vDesc", m(vDesc)), t("vII", zero), t("vIPI", zero), t("vIPIDevol", zero), t("vPIS", zero),
                t("vCOFINS", zero), t("vOutro", zero), t("vNF", m(vNF)), t("vTotTrib", m(taxes))));
        StringBuilder pag = new StringBuilder();
        for (JsonObject p : fiscalPayments(s)) {
            int tPag = num(p, "tPag", 99);
            String card = "";
            if (tPag == 3 || tPag == 4) {
                String auth = digits(str(p, "authorizationCode"));
                card = e("card", null, t("tpIntegra", StubServer.bool(p, "tef") ? "1" : "2"),
                        t("CNPJ", digits(str(store.seed, "credenciadoraCnpj", "00000000000000"))),
                        t("tBand", pad(tBand(str(p, "descricaoBandeiraCartao")), 2)),
                        auth.isEmpty() || auth.length() > 15 ? "" : t("cAut", auth));
            }
            pag.append(e("detPag", null, t("indPag", "0"), t("tPag", pad(tPag, 2)), t("vPag", m(StubServer.dec(p, "valorTotal"))), card));
        }
        pag.append(t("vTroco", m(s.change)));
        JsonObject tec = child(company, "respTec");
        String inf = e("infNFe", "versao=\"4.00\" Id=\"" + id + "\"", ide, emit, dest, det.toString(), total,
                e("transp", null, t("modFrete", "9")), e("pag", null, pag.toString()),
                e("infAdic", null, t("infCpl", info(s, taxes))),
                e("infRespTec", null, t("CNPJ", digits(str(tec, "cnpj"))), t("xContato", str(tec, "contato")),
                        t("email", str(tec, "email")), t("fone", digits(str(tec, "fone")))));
        String host = "https://www.homologacao.nfce.fazenda." + str(st, "uf", "SP").toLowerCase(Locale.ROOT) + ".gov.br";
        String supl = e("infNFeSupl", null,
                t("qrCode", host + "/qrcode?p=" + s.key + "|2|2|" + (contingency ? "9" : "1") + "|" + sha(s.key + inf, true).toUpperCase(Locale.ROOT)),
                t("urlChave", host + "/consulta"));
        String nfe = e("NFe", "xmlns=\"" + NFE_NS + "\"", inf, supl, signature(id, inf));
        if (contingency) return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + nfe;
        String prot = e("protNFe", "versao=\"4.00\"", e("infProt", null, t("tpAmb", "2"), t("verAplic", "SP_NFCE_PL_009_V400"),
                t("chNFe", s.key), t("dhRecbto", dh), t("nProt", "1" + pad(num(st, "cUF", 35), 2) + pad(s.when.getYear() % 100, 2) + pad(s.cNF, 10)),
                t("digVal", sha(inf, false)), t("cStat", "100"), t("xMotivo", "Autorizado o uso da NF-e")));
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + e("nfeProc", "versao=\"4.00\" xmlns=\"" + NFE_NS + "\"", nfe, prot);
    }

    private int tBand(String brandName) {
        for (JsonObject b : objects(list(store.seed, "bandeiras")))
            if (str(b, "nome", "").equalsIgnoreCase(brandName)) return num(b, "tBand", 99);
        return 99;
    }

    private static String nro(JsonObject st) {
        String n = digits(str(st, "numero"));
        return n.isEmpty() ? "0" : n;
    }

    private String cfe(Sale s) {
        JsonObject st = store.store(s.ps.storeId), company = child(store.seed, "empresa");
        String id = "CFe" + s.key;
        String sign = Base64.getEncoder().encodeToString(sha(s.key + "AC", true).getBytes(StandardCharsets.UTF_8));
        String ide = e("ide", null, t("cUF", num(st, "cUF", 35)), t("cNF", pad(s.cNF % 1_000_000, 6)), t("mod", "59"),
                t("nserieSAT", pad(digits(str(st, "numeroSerieSat", "900000000")), 9)), t("nCFe", pad(s.nNF, 6)),
                t("dEmi", s.when.format(DateTimeFormatter.BASIC_ISO_DATE)), t("hEmi", s.when.format(DateTimeFormatter.ofPattern("HHmmss"))),
                t("cDV", s.key.substring(43)), t("tpAmb", "2"), t("CNPJ", digits(str(company, "softwareHouseCnpj"))),
                t("signAC", sign), t("assinaturaQRCODE", Base64.getEncoder().encodeToString(sha(s.key + "QR", true).getBytes(StandardCharsets.UTF_8))),
                t("numeroCaixa", pad(s.ps.terminal, 3)));
        String emit = e("emit", null, t("CNPJ", digits(str(st, "cnpj"))), t("xNome", str(company, "razaoSocial")),
                t("xFant", str(st, "nomeFantasia")),
                e("enderEmit", null, t("xLgr", str(st, "logradouro")), t("nro", nro(st)), t("xCpl", str(st, "complemento")),
                        t("xBairro", str(st, "bairro")), t("xMun", str(st, "cidade")), t("CEP", digits(str(st, "cep")))),
                t("IE", digits(str(company, "ie"))), t("IM", digits(str(company, "im"))), t("cRegTrib", "1"), t("indRatISSQN", "N"));
        String dest = s.document.isEmpty() ? "" : e("dest", null, t(s.document.length() > 11 ? "CNPJ" : "CPF", s.document),
                t("xNome", str(s.client, "nome")));
        StringBuilder det = new StringBuilder();
        List<BigDecimal> discounts = lineDiscounts(s);
        BigDecimal vProd = BigDecimal.ZERO, vDesc = BigDecimal.ZERO, taxes = BigDecimal.ZERO, icms = BigDecimal.ZERO;
        for (int k = 0; k < s.lines.size(); k++) {
            Item i = s.lines.get(k);
            BigDecimal d = discounts.get(k), net = i.grossTotal().subtract(d), lineTax = tax(net);
            BigDecimal lineIcms = money(net.multiply(new BigDecimal("0.18")));
            vProd = vProd.add(i.grossTotal());
            vDesc = vDesc.add(d);
            taxes = taxes.add(lineTax);
            icms = icms.add(lineIcms);
            det.append(e("det", "nItem=\"" + (k + 1) + "\"",
                    e("prod", null, t("cProd", i.sku.reference()), t("cEAN", i.sku.barcode()),
                            t("xProd", i.description() + " " + i.sku.size() + (i.gift ? " (BRINDE)" : "")),
                            t("NCM", pad(digits(str(i.sku.product(), "ncm", "0")), 8)), t("CFOP", "5102"), t("uCom", "UN"),
                            t("qCom", i.qtd), t("vUnCom", m(i.original)), t("vProd", m(i.grossTotal())), t("indRegra", "A"),
                            d.signum() > 0 ? t("vDesc", m(d)) : "", t("vItem", m(net))),
                    e("imposto", null, t("vItem12741", m(lineTax)),
                            e("ICMS", null, e("ICMS00", null, t("Orig", "0"), t("CST", "00"), t("pICMS", "18.00"), t("vICMS", m(lineIcms)))),
                            e("PIS", null, e("PISAliq", null, t("CST", "01"), t("vBC", m(net)), t("pPIS", "0.0165"), t("vPIS", "0.00"))),
                            e("COFINS", null, e("COFINSAliq", null, t("CST", "01"), t("vBC", m(net)), t("pCOFINS", "0.0760"), t("vCOFINS", "0.00"))))));
        }
        String zero = "0.00";
        String total = e("total", null, e("ICMSTot", null, t("vICMS", m(icms)), t("vProd", m(vProd)), t("vDesc", m(vDesc)),
                t("vPIS", zero), t("vCOFINS", zero), t("vPISST", zero), t("vCOFINSST", zero), t("vOutro", zero)),
                t("vCFe", m(vProd.subtract(vDesc))), t("vCFeLei12741", m(taxes)));
        StringBuilder pgto = new StringBuilder();
        for (JsonObject p : fiscalPayments(s))
            pgto.append(e("MP", null, t("cMP", pad(num(p, "tPag", 99), 2)), t("vMP", m(StubServer.dec(p, "valorTotal")))));
        pgto.append(t("vTroco", m(s.change)));
        String inf = e("infCFe", "Id=\"" + id + "\" versao=\"0.08\" versaoDadosEnt=\"0.08\" versaoSB=\"010000\"", ide, emit, dest,
                det.toString(), total, e("pgto", null, pgto.toString()),
                e("infAdic", null, e("obsFisco", "xCampo=\"xTextoDetalhe\"", t("xTexto", info(s, taxes)))));
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CFe>" + inf + signature(id, inf) + "</CFe>";
    }

    // ---------------------------------------------------------------- exchange coupon

    private Object exchangeCoupon(Req r) {
        Sale s = checkout.sale(r.p("id"));
        if ("CANCELADO".equals(s.status)) throw new Fail(400, "A venda " + s.nNF + " está cancelada");
        JsonArray details = new JsonArray();
        for (JsonObject chosen : objects(r.arr())) {
            int qtd = num(chosen, "qtdCupomTroca", 0);
            if (qtd <= 0) continue;
            int seq = num(chosen, "numSeqPreVendaItem", -1);
            String barcode = str(chosen, "codBarra", "");
            Item line = s.lines.stream().filter(i -> !i.gift && i.seq == seq && i.sku.barcode().equals(barcode)).findFirst()
                    .orElseGet(() -> s.lines.stream().filter(i -> i.sku.barcode().equals(barcode)).findFirst()
                            .orElseThrow(() -> new Fail(400, "O item " + barcode + " não pertence à venda " + s.nNF)));
            if (qtd > line.qtd) throw new Fail(400, "Quantidade para troca maior que a vendida: " + line.description());
            for (int k = 0; k < qtd; k++)
                details.add(obj("codBarra", line.sku.barcode(), "cor", str(line.sku.product(), "cor", ""),
                        "descricao", line.description(), "tamanho", line.sku.size()));
        }
        if (details.isEmpty()) throw new Fail(400, "Nenhum item selecionado para o cupom de troca");
        JsonObject st = store.store(s.ps.storeId), company = child(store.seed, "empresa");
        return obj("cabecalho", obj("cep", str(st, "cep"), "cidade", str(st, "cidade"), "cnpj", str(st, "cnpj"),
                        "dataCompra", s.when.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")), "ie", str(company, "ie"),
                        "logradouro", str(st, "logradouro"), "loja", str(st, "id") + " - " + str(st, "nome"),
                        "nomeFantasia", str(st, "nomeFantasia"), "numero", str(st, "numero"), "numeroCupom", s.nNF,
                        "razaoSocial", str(company, "razaoSocial"), "uf", str(st, "uf")),
                "clienteCupomTroca", obj("cpfCliente", s.document.isEmpty() ? Store.cpf(s.client) : s.document,
                        "nomeCliente", str(s.client, "nome")),
                "detalhe", details,
                "rodape", obj("condicoes", str(st, "condicoesTroca", ""), "qrCode", "TROCA|" + s.key + "|" + s.nNF));
    }
}
