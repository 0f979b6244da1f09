;; Stand-in for bifurcan-clj.
(ns bifurcan-clj.set
  (:refer-clojure :exclude [empty]))

(def empty io.lacuna.bifurcan.Set/EMPTY)

(defn add [s v] (.add s v))

(defn union [a b] (.union a b))
