// Stand-in for the store's back-end: checkout of a pre-sale (V1 payment and the V2 resultCode
// machine driven by the seed's promotions), payment methods, validation, TEF translation and
// reversals, offline contingency, closing the sale, today's sales and their cancellation, and the
// CRM bonus routes.
package server;

import static server.StubServer.bool;
import static server.StubServer.child;
import static server.StubServer.dec;
import static server.StubServer.digits;
import static server.StubServer.list;
import static server.StubServer.money;
import static server.StubServer.num;
import static server.StubServer.obj;
import static server.StubServer.objects;
import static server.StubServer.put;
import static server.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import server.StubServer.Fail;
import server.StubServer.Reply;
import server.StubServer.Req;
import server.Store.Item;
import server.Store.PreSale;
import server.Store.Sku;

final class Checkout {

    /** One checkout attempt of a pre-sale: the choices made so far (promotion, gifts, cashback). */
    static final class Session {
        String guid;
        String key;
        int numSeq;
        boolean v1;
        boolean promoResolved;
        Integer chosen;
        final Set<Integer> giftsDone = new HashSet<>();
        final Map<Integer, Map<String, Integer>> gifts = new LinkedHashMap<>();
        final Set<Integer> cashbackDone = new HashSet<>();
        final Map<Integer, String> cashbacks = new LinkedHashMap<>();
        JsonObject lastPayment;
    }

    /** A closed sale, as recorded by POST api/checkout/{id}. */
    static final class Sale {
        String key;
        String type;
        String status;
        int nNF;
        int serie;
        int cNF;
        LocalDateTime when;
        PreSale ps;
        JsonObject client;
        List<Item> lines;
        List<JsonObject> payments;
        BigDecimal gross;
        BigDecimal discount;
        BigDecimal credits;
        BigDecimal bonus;
        BigDecimal net;
        BigDecimal change;
        String document;
        String email;
        String justification;
        final List<String> notes = new ArrayList<>();
        final Map<Item, BigDecimal> promoShares = new HashMap<>();
    }

    /** A promotion of the seed that applies to a pre-sale, with the items that trigger it. */
    record Hit(JsonObject promo, List<Item> items, BigDecimal base) {
        int id() {
            return num(promo, "id", 0);
        }

        BigDecimal value() {
            BigDecimal v = promo.has("percentual")
                    ? base.multiply(dec(promo, "percentual")).divide(BigDecimal.valueOf(100))
                    : dec(promo, "valor").min(base);
            return money(v);
        }
    }

    private static final BigDecimal CENT = new BigDecimal("0.005");

    final Store store;
    final Map<String, Session> byGuid = new HashMap<>();
    final Map<String, Session> byKey = new HashMap<>();
    final Map<Integer, Session> byPreSale = new HashMap<>();
    final List<Sale> sales = new ArrayList<>();
    final Map<String, Integer> nextNumber = new HashMap<>();
    final List<JsonObject> pendingTef = new ArrayList<>();
    final List<JsonObject> reversals = new ArrayList<>();
    final List<JsonObject> crmRecords = new ArrayList<>();
    int nextBonusId = 1;

    Checkout(Store store) {
        this.store = store;
    }

    void routes(StubServer s) {
        s.route("GET", "api/Versao", r -> version());
        s.route("GET", "api/checkout/pagamento/{id}", r -> paymentV1(r, false));
        s.route("GET", "api/checkout/pagamento/{id}/{chave}/{promocao}", r -> paymentV1(r, true));
        s.route("POST", "api/v2/checkout/pagamento", this::paymentV2);
        s.route("GET", "api/Promocao/{chave}", this::promotionsOfKey);
        s.route("GET", "api/meiopagamento", r -> paymentMethods());
        s.route("POST", "api/checkout/validafinalizar/{id}", this::validate);
        s.route("POST", "api/meiopagamento/traduzirtef/{orcamento}", this::translateTef);
        s.route("POST", "api/checkout/{id}", this::close);
        s.route("POST", "api/contingencia-offline/ativar", this::contingencyOn);
        s.route("POST", "api/contingencia-offline/desativar", r -> {
            store.contingency.remove(r.session.terminal);
            return obj("ativa", false);
        });
        s.route("GET", "api/tef/pendentes", this::pendingTefs);
        s.route("DELETE", "api/tef/estornar", this::dropPendingTefs);
        s.route("POST", "api/tef", this::tefReversal);
        s.route("GET", "api/Venda/listar", this::todaySales);
        s.route("PUT", "api/Venda/cancelar", this::cancelSale);
        s.route("POST", "api/CrmBonus/iniciarcrmbonus", this::crmStart);
        s.route("POST", "api/CrmBonus/validarPin", this::crmPin);
        s.route("POST", "api/CrmBonus/obterbonuscrm", this::crmBonus);
        s.route("POST", "api/CrmBonus/obtercampanhas", r -> obj("campanhas", list(child(store.seed, "crm"), "campanhas")));
        s.route("POST", "api/CrmBonus/finalizarcompracrm", this::crmFinish);
        s.route("POST", "api/CrmBonus/vendastotais", r -> {
            record("vendastotais", r.obj());
            return true;
        });
    }

    /** -Dstub.server.version (read per request), else the seed's "versao", else 2.9.0 (V2). */
    private Object version() {
        String v = System.getProperty("stub.server.version", str(store.seed, "versao", "2.9.0")).trim();
        String[] p = (v + ".0.0").split("\\.");
        return obj("major", StubServer.toInt(p[0], "versao"), "minor", StubServer.toInt(p[1], "versao"),
                "release", StubServer.toInt(p[2], "versao"), "version", v);
    }

    // ---------------------------------------------------------------- promotions

    List<Hit> hits(PreSale ps, String type) {
        List<Hit> out = new ArrayList<>();
        for (JsonObject promo : objects(list(store.seed, "promocoes"))) {
            if (!type.equals(str(promo, "tipo"))) continue;
            Set<String> refs = new HashSet<>();
            for (JsonElement e : list(promo, "referencias")) refs.add(e.getAsString().toUpperCase(Locale.ROOT));
            List<Item> items = ps.items.stream().filter(i -> refs.contains(i.sku.reference().toUpperCase(Locale.ROOT))).toList();
            int qtd = items.stream().mapToInt(i -> i.qtd).sum();
            if (!items.isEmpty() && qtd >= num(promo, "qtdMinima", 1))
                out.add(new Hit(promo, items, items.stream().map(Item::total).reduce(BigDecimal.ZERO, BigDecimal::add)));
        }
        return out;
    }

    /** Discount promotions that share items with another one: the user must choose among them. */
    static List<Hit> competing(List<Hit> discounts) {
        return discounts.stream().filter(h -> discounts.stream()
                .anyMatch(o -> o != h && o.items().stream().anyMatch(h.items()::contains))).toList();
    }

    private List<Hit> appliedDiscounts(PreSale ps, Session cs) {
        List<Hit> all = hits(ps, "desconto");
        List<Hit> competing = competing(all);
        return all.stream().filter(h -> !competing.contains(h) || (cs.chosen != null && cs.chosen == h.id())).toList();
    }

    private JsonObject promotionModel(Hit h, Session cs) {
        return obj("id", h.id(), "descricao", str(h.promo(), "descricao"), "total", h.value(),
                "chavePromocao", cs.key, "qtdBrinde", num(h.promo(), "qtdBrinde", 0));
    }

    private JsonObject itemModel(Sku sku, int selected, String storeId) {
        return obj("codBarra", sku.barcode(), "referencia", sku.reference(), "descricao", sku.description(),
                "valor", sku.price(), "qtdEstoque", store.stockOf(sku.barcode(), storeId), "qtdSelecionada", selected);
    }

    private JsonArray itemModels(List<Item> items, String storeId) {
        JsonArray out = new JsonArray();
        for (Item i : items) out.add(itemModel(i.sku, i.qtd, storeId));
        return out;
    }

    private Session newSession(PreSale ps) {
        Session cs = new Session();
        cs.guid = UUID.randomUUID().toString();
        cs.numSeq = ps.numSeq;
        cs.key = "PRM-" + ps.numSeq + "-" + cs.guid.substring(0, 8).toUpperCase(Locale.ROOT);
        byGuid.put(cs.guid, cs);
        byKey.put(cs.key, cs);
        byPreSale.put(ps.numSeq, cs);
        return cs;
    }

    /** Chosen gifts as lines billed with a 100% discount. */
    private List<Item> giftLines(PreSale ps, Session cs) {
        List<Item> lines = new ArrayList<>();
        if (cs == null) return lines;
        for (Map<String, Integer> chosen : cs.gifts.values()) {
            for (Map.Entry<String, Integer> e : chosen.entrySet()) {
                Item gift = store.newItem(store.sku(e.getKey()), e.getValue(), BigDecimal.valueOf(100), ps.userCode);
                gift.seq = ps.nextItem + lines.size();
                gift.gift = true;
                lines.add(gift);
            }
        }
        return lines;
    }

    private boolean integratesCrm(PreSale ps) {
        return bool(store.store(ps.storeId), "crm") && crmCustomer(ps.clientCode) != null;
    }

    /** The PaymentModel of a pre-sale under the choices of a checkout session. */
    JsonObject payment(PreSale ps, Session cs) {
        BigDecimal gross = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        for (Item i : ps.items) {
            gross = gross.add(i.grossTotal());
            discount = discount.add(i.grossTotal().subtract(i.total()));
        }
        List<Hit> applied = appliedDiscounts(ps, cs);
        for (Hit h : applied) discount = discount.add(h.value());
        List<Item> gifts = giftLines(ps, cs);
        for (Item g : gifts) {
            gross = gross.add(g.grossTotal());
            discount = discount.add(g.grossTotal());
        }
        boolean anyPromotion = !applied.isEmpty() || !gifts.isEmpty() || !cs.cashbacks.isEmpty();
        // The app tells "none" by equals, scale included: no credits as 0 and no CRM bonus as 0.0 (a
        // text, since V1 reads the reply through org.json, which writes a number 0.0 as 0).
        BigDecimal credits = store.creditTotal(ps.clientCode);
        return obj("orcamento", ps.numSeq, "totalBruto", money(gross), "totalDesconto", money(discount),
                "totalCredito", credits.signum() == 0 ? 0 : credits, "totalLiquido", money(gross.subtract(discount)),
                "meiosPagamento", new JsonArray(), "chavePromocao", anyPromotion ? cs.key : "",
                "promocoesCruzadas", new JsonArray(),
                "solicitarEmail", bool(store.store(ps.storeId), "solicitarEmail"),
                "integrarCrmBonus", integratesCrm(ps), "totalBonusCRM", "0.0");
    }

    /** The fiscal checks the real back-end makes before a checkout (texts the app matches). */
    private void checkFiscal(PreSale ps, String terminal) {
        if (ps.items.isEmpty()) throw new Fail(400, "A pré-venda " + ps.numSeq + " não possui itens");
        JsonObject st = store.store(ps.storeId);
        if (serie(terminal, st) <= 0) throw new Fail(400, "Defina uma serie padrão para o Modelo 65.");
        if (LocalDate.parse(str(st, "certificadoValidoAte", "2099-12-31")).isBefore(LocalDate.now()))
            throw new Fail(400, "Nenhum certificado digital vigente encontrado.");
        for (Item i : ps.items)
            if (digits(str(i.sku.product(), "ncm")).length() != 8)
                throw new Fail(400, "Não foi informado um NCM válido no cadastro do produto " + i.description());
    }

    /** The NFC-e series of the terminal that closes the sale: its own, else its store's. */
    private int serie(String terminal, JsonObject st) {
        return num(store.terminals.get(terminal), "serieNfce", num(st, "serieNfce", 0));
    }

    private Object paymentV1(Req r, boolean choice) {
        PreSale ps = store.openPreSale(r.pi("id"));
        Session cs = choice ? byKey.get(r.p("chave")) : null;
        if (cs == null && choice) cs = byPreSale.get(ps.numSeq);
        if (cs == null || cs.numSeq != ps.numSeq) {
            checkFiscal(ps, r.session.terminal);
            cs = newSession(ps);
        }
        cs.v1 = true;
        List<Hit> competing = competing(hits(ps, "desconto"));
        if (choice) {
            int id = r.pi("promocao");
            if (id != 0 && competing.stream().noneMatch(h -> h.id() == id))
                throw new Fail(400, "A promoção " + id + " não se aplica à pré-venda " + ps.numSeq);
            cs.chosen = id == 0 ? null : id;
            cs.promoResolved = true;
        }
        JsonObject pm = payment(ps, cs);
        if (!cs.promoResolved && competing.size() >= 2) {
            JsonArray offers = new JsonArray();
            for (Hit h : competing) offers.add(promotionModel(h, cs));
            pm.add("promocoesCruzadas", offers);
        } else {
            cs.promoResolved = true;
        }
        cs.lastPayment = pm;
        return pm;
    }

    private Object paymentV2(Req r) {
        JsonObject b = r.obj();
        PreSale ps = store.openPreSale(num(b, "id", 0));
        String guid = str(b, "guid");
        Session cs = guid == null ? null : byGuid.get(guid);
        if (cs == null || cs.numSeq != ps.numSeq) {
            checkFiscal(ps, r.session.terminal);
            cs = newSession(ps);
        } else {
            apply(cs, ps, str(b, "resultCode", "1"), str(b, "rawDataResult", ""));
        }
        return step(cs, ps);
    }

    private static JsonObject parseObject(String raw) {
        try {
            JsonElement e = JsonParser.parseString(raw);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private void apply(Session cs, PreSale ps, String code, String raw) {
        JsonObject data = parseObject(raw);
        int id = num(data, "id", 0);
        List<Hit> competing = competing(hits(ps, "desconto"));
        switch (code) {
            case "2" -> {
                if (competing.stream().anyMatch(h -> h.id() == id)) {
                    cs.chosen = id;
                    cs.promoResolved = true;
                }
            }
            case "3" -> hits(ps, "brinde").stream().filter(h -> h.id() == id).findFirst().ifPresent(h -> {
                int left = num(h.promo(), "qtdBrinde", 1);
                Map<String, Integer> chosen = new LinkedHashMap<>();
                for (JsonObject item : objects(list(data, "itens"))) {
                    String barcode = str(item, "codBarra");
                    if (!list(h.promo(), "brindes").toString().contains("\"" + barcode + "\"")) continue;
                    int q = Math.min(Math.min(num(item, "qtdSelecionada", 0), left), store.stockOf(barcode, ps.storeId));
                    if (q > 0) chosen.merge(barcode, q, Integer::sum);
                    left -= Math.max(q, 0);
                }
                if (!chosen.isEmpty()) cs.gifts.put(id, chosen);
                cs.giftsDone.add(id);
            });
            case "4" -> hits(ps, "cashback").stream().filter(h -> h.id() == id).findFirst().ifPresent(h -> {
                String activation = str(data, "codigoAtivacao", "").trim();
                String expected = str(h.promo(), "codigoAtivacao");
                if (bool(data, "cancelarPromocao")) {
                    cs.cashbackDone.add(id);
                } else if ((!bool(h.promo(), "informarCodigoAtivacao") || !activation.isEmpty())
                        && (expected == null || expected.equals(activation))) {
                    cs.cashbacks.put(id, activation);
                    cs.cashbackDone.add(id);
                }
            });
            default -> {
                if (competing.stream().noneMatch(h -> bool(h.promo(), "obrigatoria"))) cs.promoResolved = true;
            }
        }
    }

    /** Next V2 reply: promotion choice (2), gifts (3), cashback (4), then success (1). */
    private JsonObject step(Session cs, PreSale ps) {
        List<Hit> competing = competing(hits(ps, "desconto"));
        if (!cs.promoResolved && competing.size() >= 2) {
            JsonArray offers = new JsonArray();
            for (Hit h : competing) offers.add(promotionModel(h, cs));
            return v2Reply(cs, ps, "2", offers, competing.stream().anyMatch(h -> bool(h.promo(), "obrigatoria")));
        }
        cs.promoResolved = true;
        for (Hit h : hits(ps, "brinde")) {
            if (cs.giftsDone.contains(h.id())) continue;
            JsonArray gifts = new JsonArray();
            for (JsonElement e : list(h.promo(), "brindes")) {
                Sku sku = store.sku(e.getAsString());
                if (store.stockOf(sku.barcode(), ps.storeId) > 0) gifts.add(itemModel(sku, 0, ps.storeId));
            }
            if (gifts.isEmpty()) {
                cs.giftsDone.add(h.id());
                continue;
            }
            JsonObject promo = promotionModel(h, cs);
            put(promo, "total", money(BigDecimal.ZERO));
            promo.add("itens", gifts);
            return v2Reply(cs, ps, "3", promo, false);
        }
        for (Hit h : hits(ps, "cashback")) {
            if (cs.cashbackDone.contains(h.id())) continue;
            return v2Reply(cs, ps, "4", obj("id", h.id(), "descricao", str(h.promo(), "descricao"), "total", h.value(),
                    "chavePromocao", cs.key, "qtdBrinde", 0, "informarCodigoAtivacao", bool(h.promo(), "informarCodigoAtivacao"),
                    "cancelarPromocao", false), false);
        }
        cs.lastPayment = payment(ps, cs);
        return v2Reply(cs, ps, "1", cs.lastPayment, false);
    }

    private JsonObject v2Reply(Session cs, PreSale ps, String code, JsonElement raw, boolean mandatory) {
        return obj("id", ps.numSeq, "guid", cs.guid, "resultCode", code, "iniciarCrmBonus", integratesCrm(ps),
                "rawDataResult", StubServer.GSON.toJson(raw), "flgObrigaSelecionarPromocao", mandatory);
    }

    private Object promotionsOfKey(Req r) {
        Session cs = byKey.get(r.p("chave"));
        PreSale ps = cs == null ? null : store.preSales.get(cs.numSeq);
        if (ps == null) throw new Fail(404, "Promoção não encontrada");
        JsonArray out = new JsonArray();
        for (Hit h : appliedDiscounts(ps, cs)) {
            JsonObject p = promotionModel(h, cs);
            p.add("itens", itemModels(h.items(), ps.storeId));
            out.add(p);
        }
        for (Hit h : hits(ps, "brinde")) {
            Map<String, Integer> chosen = cs.gifts.get(h.id());
            if (chosen == null) continue;
            JsonObject p = promotionModel(h, cs);
            JsonArray items = new JsonArray();
            chosen.forEach((barcode, q) -> items.add(itemModel(store.sku(barcode), q, ps.storeId)));
            p.add("itens", items);
            out.add(p);
        }
        for (Hit h : hits(ps, "cashback")) {
            if (!cs.cashbacks.containsKey(h.id())) continue;
            JsonObject p = promotionModel(h, cs);
            p.add("itens", itemModels(h.items(), ps.storeId));
            out.add(p);
        }
        return out;
    }

    // ---------------------------------------------------------------- payment methods, validation, TEF

    JsonObject method(int code) {
        return objects(list(store.seed, "meiosPagamento")).stream().filter(m -> num(m, "codigo", -1) == code).findFirst().orElse(null);
    }

    private Object paymentMethods() {
        JsonArray out = new JsonArray();
        for (JsonObject m : objects(list(store.seed, "meiosPagamento"))) {
            JsonObject o = m.deepCopy();
            o.remove("tPag");
            put(o, "valorTotal", money(BigDecimal.ZERO));
            put(o, "numeroMinimaParcelas", 1);
            put(o, "quantidadeParcelas", 1);
            if (!o.has("numeroMaximoParcelas")) put(o, "numeroMaximoParcelas", 1);
            out.add(o);
        }
        return out;
    }

    private static BigDecimal paid(JsonObject pm) {
        return objects(list(pm, "meiosPagamento")).stream().map(o -> dec(o, "valorTotal")).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static Fail invalid(String message) {
        return new Fail(Reply.json(400, obj("descricao", message)));
    }

    /** Checks a PaymentModel; throws fail(message) when it can't close the sale. */
    private void checkPayment(PreSale ps, JsonObject pm, java.util.function.Function<String, Fail> fail) {
        BigDecimal net = dec(pm, "totalLiquido");
        BigDecimal credits = dec(pm, "totalCredito");
        if (credits.compareTo(store.creditTotal(ps.clientCode).add(CENT)) > 0)
            throw fail.apply("O crédito informado (R$ " + money(credits) + ") é maior que o disponível (R$ "
                    + store.creditTotal(ps.clientCode) + ")");
        if (net.signum() < 0) throw fail.apply("O valor líquido da venda não pode ser negativo");
        BigDecimal paid = paid(pm);
        if (paid.add(CENT).compareTo(net) < 0)
            throw fail.apply("O total dos pagamentos (R$ " + money(paid) + ") é menor que o valor líquido da venda (R$ " + money(net) + ")");
        for (JsonObject o : objects(list(pm, "meiosPagamento"))) {
            if (dec(o, "valorTotal").signum() <= 0) throw fail.apply("Pagamento " + str(o, "descricao") + " sem valor");
            if (method(num(o, "codigo", -1)) == null && !bool(o, "tef"))
                throw fail.apply("Meio de pagamento " + str(o, "codigo") + " não cadastrado");
        }
    }

    private Object validate(Req r) {
        PreSale ps = store.preSales.get(r.pi("id"));
        if (ps == null || !ps.open) throw invalid("Pré-venda " + r.p("id") + " não encontrada ou já finalizada");
        JsonObject pm = r.obj();
        checkPayment(ps, pm, Checkout::invalid);
        ps.pendingPayment = pm.deepCopy();
        return obj("valido", true, "orcamento", ps.numSeq);
    }

    /** The brand the acquirer named (else the last one); every brand when it named none. */
    private List<JsonObject> brands(String name) {
        List<JsonObject> brands = objects(list(store.seed, "bandeiras"));
        String n = name == null ? "" : name.trim().toUpperCase(Locale.ROOT);
        if (n.isEmpty()) return brands;
        return List.of(brands.stream().filter(b -> n.contains(str(b, "nome")) || str(b, "nome").contains(n))
                .findFirst().orElse(brands.get(brands.size() - 1)));
    }

    /**
     * Builds the paid TEF option from the acquirer's reply and the pre-sale's unpaid TEF option:
     * one per brand the card may be, for the operator to pick when the reply names no brand.
     */
    private Object translateTef(Req r) {
        PreSale ps = store.openPreSale(r.pi("orcamento"));
        JsonObject b = r.obj();
        JsonObject req = child(b, "requisicao"), resp = child(b, "resposta");
        String adm = str(resp, "administrativeCode", "").trim();
        if (resp == null || (adm.isEmpty() && str(resp, "uniqueSequentialNumber", "").isBlank()))
            throw new Fail(400, "Resposta do TEF sem os dados da transação");
        JsonObject unpaid = null;
        for (JsonObject o : objects(list(ps.pendingPayment, "meiosPagamento")))
            if (bool(o, "tef") && num(o, "payed", 0) != 1) {
                unpaid = o;
                break;
            }
        JsonObject base = unpaid != null ? unpaid : objects(list(store.seed, "meiosPagamento")).stream()
                .filter(m -> bool(m, "tef")).findFirst().orElseThrow(() -> new Fail(400, "Nenhum meio de pagamento TEF cadastrado"));
        boolean pix = "PIX".equalsIgnoreCase(str(req, "paymentType"));
        JsonObject seedMethod = pix ? objects(list(store.seed, "meiosPagamento")).stream().filter(m -> bool(m, "pix")).findFirst().orElse(null)
                : method(num(base, "codigo", -1));
        int installments = Math.max(1, num(resp, "installments", num(req, "installments", 1)));
        BigDecimal amount = str(req, "amount") != null ? dec(req, "amount").movePointLeft(2) : dec(base, "valorTotal");
        String methodName = str(seedMethod, "descricao", str(base, "descricao", "Cartao"));
        List<JsonObject> brands = brands(str(resp, "cardBrandName"));
        JsonArray out = new JsonArray();
        for (JsonObject brand : pix ? brands.subList(0, 1) : brands) {
            out.add(obj("codigo", num(seedMethod, "codigo", num(base, "codigo", 0)), "descricao", pix ? methodName : methodName + " " + str(brand, "nome"),
                    "condicao", installments > 1 ? "APrazo" : str(base, "condicao", "AVista"), "classificacao", pix ? "Pix" : "Cartao",
                    "tef", true, "pix", pix, "pos", false, "outras", true, "codBandeiraCartao", num(brand, "codigo", 0),
                    "descricaoBandeiraCartao", str(brand, "nome"), "valorTotal", money(amount), "quantidadeParcelas", installments,
                    "numeroMaximoParcelas", num(seedMethod, "numeroMaximoParcelas", 1), "numeroMinimaParcelas", 1,
                    "percentualTaxa", dec(brand, "taxa"), "payed", 1, "administrativeCode", adm,
                    "authorizationCode", str(resp, "acquirerAuthorizationCode"), "nsu", str(resp, "uniqueSequentialNumber"),
                    "nsuHost", str(resp, "acquirerUniqueSequentialNumber"), "acquirerName", str(resp, "acquirerName"),
                    "paymentMethod", str(req, "paymentType"), "receipt", str(resp, "customerReceipt"),
                    "installmentType", num(req, "installmentType", 2)));
        }
        if (unpaid != null) {
            unpaid.addProperty("payed", 1);
            unpaid.addProperty("administrativeCode", adm);
        }
        pendingTef.add(obj("terminal", ps.terminal, "orcamento", ps.numSeq, "administrativeCode", adm, "valor", money(amount)));
        return out;
    }

    private Object pendingTefs(Req r) {
        List<JsonObject> mine = pendingTef.stream().filter(p -> r.session.terminal.equals(str(p, "terminal"))).toList();
        JsonArray codes = new JsonArray();
        mine.forEach(p -> codes.add(str(p, "administrativeCode")));
        return obj("orcamento", mine.isEmpty() ? 0 : num(mine.get(0), "orcamento", 0),
                "administrativeCodes", mine.isEmpty() ? null : codes);
    }

    private Object dropPendingTefs(Req r) {
        List<JsonObject> mine = pendingTef.stream().filter(p -> r.session.terminal.equals(str(p, "terminal"))).toList();
        for (JsonObject p : mine) {
            reversals.add(p);
            PreSale ps = store.preSales.get(num(p, "orcamento", 0));
            if (ps != null && ps.pendingPayment != null) unpay(ps.pendingPayment, str(p, "administrativeCode"));
        }
        pendingTef.removeAll(mine);
        return obj("estornados", mine.size());
    }

    private static void unpay(JsonObject pm, String adm) {
        JsonArray options = list(pm, "meiosPagamento");
        for (JsonObject o : objects(options)) if (adm != null && adm.equals(str(o, "administrativeCode"))) options.remove(o);
    }

    /** A TEF payment reversed: of a closed sale (today's sales) or of a sale being paid. */
    private Object tefReversal(Req r) {
        JsonObject b = r.obj();
        int budget = num(b, "orcamento", 0);
        String adm = str(child(b, "requisicao"), "administrativeCode", str(child(b, "resposta"), "administrativeCode"));
        if (adm == null || adm.isBlank()) throw new Fail(400, "Informe o código administrativo da transação");
        boolean found = pendingTef.removeIf(p -> num(p, "orcamento", -1) == budget && adm.equals(str(p, "administrativeCode")));
        PreSale ps = store.preSales.get(budget);
        if (ps != null && ps.open && ps.pendingPayment != null) unpay(ps.pendingPayment, adm);
        for (Sale sale : sales) {
            if (sale.ps.numSeq != budget) continue;
            for (JsonObject p : sale.payments)
                if (adm.equals(str(p, "administrativeCode"))) {
                    p.addProperty("estornado", true);
                    found = true;
                }
        }
        if (!found) throw new Fail(404, "Transação " + adm + " não encontrada no orçamento " + budget);
        reversals.add(b);
        return obj("estornado", true, "administrativeCode", adm);
    }

    private Object contingencyOn(Req r) {
        String reason = str(r.obj(), "motivo", "").trim();
        if (reason.length() < 15) throw new Fail(400, "O motivo deve ter no mínimo 15 caracteres");
        store.contingency.put(r.session.terminal, reason);
        return obj("ativa", true);
    }

    // ---------------------------------------------------------------- closing the sale

    private int tPag(JsonObject option) {
        JsonObject m = method(num(option, "codigo", -1));
        if (bool(option, "tef") && !bool(m, "pix")) return "AVista".equals(str(option, "condicao")) ? 4 : 3;
        return num(m, "tPag", 99);
    }

    private Object close(Req r) {
        PreSale ps = store.openPreSale(r.pi("id"));
        JsonObject pm = r.obj();
        checkFiscal(ps, r.session.terminal);
        checkPayment(ps, pm, m -> new Fail(400, m));
        for (JsonObject o : objects(list(pm, "meiosPagamento")))
            if (bool(o, "tef") && num(o, "payed", 0) != 1) throw new Fail(400, "Há pagamento TEF pendente: " + str(o, "descricao"));
        JsonObject st = store.store(ps.storeId);
        Session cs = byPreSale.get(ps.numSeq);
        Sale sale = new Sale();
        sale.ps = ps;
        sale.client = store.client(ps.clientCode);
        sale.when = LocalDateTime.now().withNano(0);
        sale.type = str(st, "documentoFiscal", "NFCE");
        if (!"SAT".equals(sale.type) && store.contingencyOn(ps.terminal)) sale.type = "CONTINGENCIA";
        // A sale outside contingency is marked AUTORIZADA at once, with no transmission and no
        // protocol. Under the NFC-e rules only the reply of the state tax authority authorizes a
        // note, and nothing here reaches one.
        sale.status = "CONTINGENCIA".equals(sale.type) ? "CONTINGENCIA" : "AUTORIZADA";
        sale.serie = serie(r.session.terminal, st);
        sale.nNF = nextNumber.getOrDefault(ps.storeId, num(st, "proximoNumero", 1));
        nextNumber.put(ps.storeId, sale.nNF + 1);
        sale.cNF = ThreadLocalRandom.current().nextInt(10_000_000, 99_999_999);
        sale.lines = new ArrayList<>(ps.items);
        for (Item gift : giftLines(ps, cs)) {
            sale.lines.add(gift);
            store.move(gift.sku.barcode(), ps.storeId, -gift.qtd);
        }
        sale.gross = money(sale.lines.stream().map(Item::grossTotal).reduce(BigDecimal.ZERO, BigDecimal::add));
        sale.discount = money(dec(pm, "totalDesconto"));
        sale.credits = store.consumeCredits(ps.clientCode, dec(pm, "totalCredito"));
        sale.bonus = money(dec(pm, "totalBonusCRM"));
        sale.net = money(dec(pm, "totalLiquido"));
        sale.change = money(paid(pm).subtract(sale.net).max(BigDecimal.ZERO));
        sale.document = digits(str(pm, "documentoDestinatario"));
        sale.email = str(pm, "emailDestinatario");
        sale.payments = new ArrayList<>();
        for (JsonObject o : objects(list(pm, "meiosPagamento"))) {
            JsonObject p = o.deepCopy();
            JsonObject m = method(num(o, "codigo", -1));
            p.addProperty("pix", bool(m, "pix") || bool(o, "pix"));
            p.addProperty("tPag", tPag(o));
            sale.payments.add(p);
        }
        if (sale.bonus.signum() > 0) {
            JsonObject customer = crmCustomer(ps.clientCode);
            if (customer != null) customer.addProperty("saldo", money(dec(customer, "saldo").subtract(sale.bonus).max(BigDecimal.ZERO)));
        }
        if (cs != null) {
            for (Hit h : appliedDiscounts(ps, cs)) {
                sale.notes.add("Promocao: " + str(h.promo(), "descricao") + " (R$ " + h.value() + ")");
                BigDecimal left = h.value();
                for (int k = 0; k < h.items().size(); k++) {
                    Item i = h.items().get(k);
                    BigDecimal share = k == h.items().size() - 1 ? left
                            : h.value().multiply(i.total()).divide(h.base(), 2, java.math.RoundingMode.DOWN);
                    sale.promoShares.merge(i, share, BigDecimal::add);
                    left = left.subtract(share);
                }
            }
            for (Hit h : hits(ps, "cashback"))
                if (cs.cashbacks.containsKey(h.id()))
                    sale.notes.add("Cashback: " + str(h.promo(), "descricao") + " (R$ " + h.value() + ") codigo " + cs.cashbacks.get(h.id()));
        }
        sale.key = Receipts.accessKey(st, sale);
        pendingTef.removeIf(p -> num(p, "orcamento", -1) == ps.numSeq);
        ps.open = false;
        sales.add(sale);
        return obj("chNFe", sale.key, "numNf", sale.nNF, "serie", sale.serie, "tipo", sale.type, "orcamento", ps.numSeq);
    }

    Sale sale(String key) {
        String k = digits(key);
        return sales.stream().filter(s -> s.key.equals(k)).findFirst().orElseThrow(() -> new Fail(404, "Cupom " + key + " não encontrado"));
    }

    // ---------------------------------------------------------------- today's sales and cancellation

    private Object todaySales(Req r) {
        JsonArray out = new JsonArray();
        DateTimeFormatter date = DateTimeFormatter.ofPattern("dd/MM/yyyy"), time = DateTimeFormatter.ofPattern("HH:mm:ss");
        for (Sale s : sales) {
            if (!s.ps.terminal.equals(r.session.terminal) || !s.when.toLocalDate().equals(LocalDate.now())) continue;
            JsonArray payments = new JsonArray();
            for (JsonObject p : s.payments)
                payments.add(obj("codAutorizacaotef", str(p, "authorizationCode", ""), "numNsu", str(p, "nsu", ""),
                        "numControle", bool(p, "tef") ? str(p, "administrativeCode", "") : "", "pix", bool(p, "pix"),
                        "valor", dec(p, "valorTotal"), "tipo", str(p, "descricao", ""),
                        "bandeira", str(p, "descricaoBandeiraCartao", ""), "estornado", bool(p, "estornado")));
            out.add(obj("numNf", s.nNF, "numSerieNf", String.valueOf(s.serie), "datEmissao", s.when.format(date) + " 00:00:00",
                    "horEmissao", s.when.format(time), "numOrcamento", s.ps.numSeq, "nome", str(s.client, "nome"),
                    "flgStatus", s.status, "valTotalProduto", s.net, "numChaveAcesso", s.key, "pagamentos", payments));
        }
        return out;
    }

    private Object cancelSale(Req r) {
        String justification = r.q("justificativa") == null ? "" : r.q("justificativa").trim();
        if (r.q("orcamento") == null) throw new Fail(400, "Informe o orçamento");
        int budget = StubServer.toInt(r.q("orcamento"), "orcamento");
        if (justification.length() < 15) throw new Fail(400, "A justificativa deve ter no mínimo 15 caracteres");
        Sale sale = sales.stream().filter(s -> s.ps.numSeq == budget).findFirst()
                .orElseThrow(() -> new Fail(404, "Venda do orçamento " + budget + " não encontrada"));
        if ("CANCELADO".equals(sale.status)) throw new Fail(400, "A venda " + sale.nNF + " já está cancelada");
        // Cancelling only changes the status, puts the lines back in stock and refunds the credits
        // used. Under the NFC-e rules a cancellation is an event that the state tax authority must
        // register, and none is sent here.
        sale.status = "CANCELADO";
        sale.justification = justification;
        for (Item i : sale.lines) store.move(i.sku.barcode(), sale.ps.storeId, i.qtd);
        if (sale.credits.signum() > 0)
            store.credits.add(obj("codCliente", sale.ps.clientCode, "valor", sale.credits,
                    "descricao", "Estorno de credito da venda " + sale.nNF, "data", LocalDate.now().toString()));
        return obj("cancelado", true, "numNf", sale.nNF);
    }

    // ---------------------------------------------------------------- CRM bonus

    JsonObject crmCustomer(int clientCode) {
        return objects(list(child(store.seed, "crm"), "clientes")).stream()
                .filter(c -> num(c, "codCliente", -1) == clientCode).findFirst().orElse(null);
    }

    private JsonObject crmCustomerById(JsonObject body) {
        int id = num(body, "customerId", -1);
        return objects(list(child(store.seed, "crm"), "clientes")).stream().filter(c -> num(c, "customerId", -2) == id)
                .findFirst().orElseThrow(() -> new Fail(404, "Cliente " + id + " não encontrado no CRM"));
    }

    private JsonObject record(String kind, JsonObject body) {
        JsonObject rec = obj("tipo", kind, "dados", body, "quando", LocalDateTime.now().toString());
        crmRecords.add(rec);
        return rec;
    }

    private Object crmStart(Req r) {
        JsonObject b = r.obj();
        Session cs = byGuid.get(str(b, "guid", ""));
        PreSale ps = store.openPreSale(cs != null ? cs.numSeq : num(b, "id", 0));
        if (!bool(store.store(ps.storeId), "crm")) throw new Fail(400, "A loja não tem integração com o CRM");
        JsonObject customer = crmCustomer(ps.clientCode);
        if (customer == null) throw new Fail(404, "O cliente não participa do programa de bônus");
        JsonObject data = child(store.client(ps.clientCode), "dadosCliente");
        JsonObject pm = cs != null && cs.lastPayment != null ? cs.lastPayment : payment(ps, cs != null ? cs : newSession(ps));
        record("iniciarcrmbonus", b);
        String birth = str(data, "aniver_ano") == null ? null
                : str(data, "aniver_ano") + "-" + str(data, "aniver_mes", "01") + "-" + str(data, "aniver_dia", "01");
        return obj("solicitaPin", true, "customerId", num(customer, "customerId", 0),
                "lojaId", num(child(store.seed, "crm"), "lojaId", 0), "sms", str(customer, "sms"),
                "valorLiquidoVenda", dec(pm, "totalLiquido"), "nomeCliente", store.clientName(ps.clientCode),
                "celularCliente", str(data, "celular"), "emailCliente", str(data, "email"), "dddCliente", str(data, "dddCelular"),
                "dataNascimento", birth, "crmBonusCampanhas", list(child(store.seed, "crm"), "campanhas"), "codPreVenda", ps.numSeq);
    }

    private Object crmPin(Req r) {
        JsonObject b = r.obj();
        JsonObject customer = crmCustomerById(b);
        String pin = str(b, "pin", "").trim();
        boolean valid = pin.equals(str(customer, "pin")), master = pin.equals(str(customer, "pinMaster"));
        record("validarPin", b);
        return obj("sucesso", valid || master, "falhou", !(valid || master), "erro", valid || master ? null : "PIN inválido",
                "status", true, "message", valid || master ? "PIN validado" : "PIN inválido",
                "loja_Id", num(child(store.seed, "crm"), "lojaId", 0), "customer_Id", num(customer, "customerId", 0),
                "valid_Pin", valid, "pin_Master", master);
    }

    private Object crmBonus(Req r) {
        JsonObject b = r.obj();
        JsonObject customer = crmCustomerById(b);
        BigDecimal net = new BigDecimal(r.q("valTotalVenda") == null ? "0" : r.q("valTotalVenda"))
                .subtract(new BigDecimal(r.q("totalCreditos") == null ? "0" : r.q("totalCreditos")))
                .subtract(new BigDecimal(r.q("totalDesconto") == null ? "0" : r.q("totalDesconto")));
        BigDecimal balance = money(dec(customer, "saldo").min(net.max(BigDecimal.ZERO)));
        record("obterbonuscrm", b);
        return obj("idsBonus", balance.signum() > 0 ? "BONUS-" + num(customer, "customerId", 0) : "", "temBonus", balance.signum() > 0,
                "acumularBonus", false, "perguntaAcumularBonus", "N", "saldoBonus", balance.floatValue());
    }

    private Object crmFinish(Req r) {
        JsonObject b = r.obj();
        record("finalizarcompracrm", b);
        int order = sales.stream().filter(s -> s.ps.numSeq == num(b, "orcamento", num(b, "codPreVenda", -1)))
                .mapToInt(s -> s.nNF).findFirst().orElse(num(b, "orcamento", 0));
        return obj("sucesso", true, "falhou", false, "status", true, "message", "Compra registrada no CRM",
                "bonus_Id", nextBonusId++, "order_Id", order);
    }
}
