package com.rentano.legrand.pialplus.common;

/**
 * A state entry of the state spinner: the key from the JSON, its abbreviation (empty as the
 * parser passes it) and the name that the spinner shows.
 */
public class Estado {
    String id;
    String sigla;
    String nome;

    public Estado(String id, String sigla, String nome) {
        this.id = id;
        this.sigla = sigla;
        this.nome = nome;
    }

    @Override
    public String toString() {
        // The spinner lists each entry by toString, so id and sigla stay hidden.
        return nome;
    }
}
